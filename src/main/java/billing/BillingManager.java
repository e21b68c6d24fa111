/*
 * Owns the billing client, the product details cached from the last successful query and the
 * config, and provides the operations that the callbacks and the UI run on them.
 * acknowledgePurchases starts one background task per unacknowledged purchase. toPurchaseModels
 * converts store purchases into PurchasedProduct records read from each purchase's JSON. purchase
 * launches the store flow for a product found in the cache. All logging goes through logDebug,
 * which stays silent unless the config is enabled.
 */
package billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.prilavex.braneza.viewmodels.InAppViewModel;

import settings.BillingConfig;

import coroutines.CoroutineDispatchers;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import billingapi.BillingClientCore;
import billingclient.PlayBillingClient;

import intrinsics.IntrinsicChecksKt;

import iap.IapManager;

import app.billing.Product;
import app.billing.PurchasedProduct;
import billingapi.BillingResponse;
import billingapi.ProductInfo;

public final class BillingManager implements IapManager {
    public static final String TAG = BillingManager.class.getSimpleName();
    /**
     * Null until assigned. Every method here that uses it checks for null first.
     */
    public PlayBillingClient billingClient;
    public final Context context;
    public final BillingConfig config;
    /**
     * Filled with ProductInfo objects by BillingCallbacks.onProductDetailsResponse. purchase
     * succeeds only for ids found here, so it returns false for every product until a details
     * query has succeeded.
     */
    public final ArrayList productDetails;

    public BillingManager(Context context, BillingConfig config) {
        this.context = context;
        this.config = config;
        this.productDetails = new ArrayList();
    }

    /**
     * Static and independent of the client. A null list yields an empty list.
     */
    public static ArrayList toPurchaseModels(List list) {
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                // Raw state 4 is stored as 2, any other state as 1
                int purchaseState = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
                JSONObject json = purchase.c;
                // Missing JSON fields fall back to defaults: quantity becomes 1, purchaseTime 0
                // and the optString fields an empty string.
                int quantity = json.optInt("quantity", 1);
                long purchaseTime = json.optLong("purchaseTime");
                String developerPayload = json.optString("developerPayload");
                IntrinsicChecksKt.checkNotNullExpressionValue(developerPayload, "it.developerPayload");
                String orderId = json.optString("orderId");
                IntrinsicChecksKt.checkNotNullExpressionValue(orderId, "it.orderId");
                String originalJson = purchase.a;
                IntrinsicChecksKt.checkNotNullExpressionValue(originalJson, "it.originalJson");
                String packageName = json.optString("packageName");
                IntrinsicChecksKt.checkNotNullExpressionValue(packageName, "it.packageName");
                String purchaseToken = purchase.getPurchaseToken();
                IntrinsicChecksKt.checkNotNullExpressionValue(purchaseToken, "it.purchaseToken");
                String signature = purchase.b;
                IntrinsicChecksKt.checkNotNullExpressionValue(signature, "it.signature");
                // A purchase whose JSON has no acknowledged field is treated as acknowledged, and
                // autoRenewing defaults to false.
                arrayList.add(new PurchasedProduct(purchaseState, quantity, purchaseTime, developerPayload, orderId, originalJson, packageName, purchaseToken, signature, json.optBoolean("acknowledged", true), json.optBoolean("autoRenewing")));
            }
        }
        return arrayList;
    }

    public final void acknowledgePurchases(List list, InAppViewModel inAppViewModel) {
        BillingClientCore client = this.billingClient;
        if (client == null) {
            logDebug("Billing client is not Initialized!");
            return;
        }
        // When the client is missing or not ready, this only logs and starts no tasks.
        if (!client.isReady()) {
            logDebug("Billing client is not ready for acknowledge purchase!");
        } else if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                // A missing acknowledged field counts as true, so a task starts only for purchases
                // explicitly marked false. Each task runs on its own background coroutine and is
                // not awaited.
                if (!purchase.c.optBoolean("acknowledged", true)) {
                    IntrinsicChecksKt.launch(IntrinsicChecksKt.createScope(CoroutineDispatchers.background), (Object) null, new ConsumePurchaseAction(this, purchase, (Continuation) null), 3);
                }
            }
        }
    }

    public final void logDebug(String str) {
        if (this.config.enabled) {
            Log.d(TAG, str);
        }
    }

    /** Opens the Play purchase screen for a product the store listed; its outcome reaches BillingCallbacks. */
    @Override
    public final boolean purchase(Activity activity, Product product) {
        PlayBillingClient client = this.billingClient;
        if (client == null || !client.isReady()) {
            logDebug("Billing client is not ready for purchase!");
            return false;
        }
        // Linear search by productId over the cached ProductInfo list, where the first match wins.
        for (Object details : productDetails) {
            ProductInfo info = (ProductInfo) details;
            if (info.productId.equals(product.productId)) {
                BillingResponse result = client.launchBillingFlow(activity, info);
                logDebug("Purchase flow " + result.responseCode + " " + result.debugMessage);
                // true means only that the flow launched with code 0, not that the product was
                // bought.
                return result.responseCode == 0;
            }
        }
        logDebug("Product is not available! " + product.productId);
        return false;
    }
}
