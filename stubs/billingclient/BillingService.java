/*
 * Keeps products and purchases in memory per application context, filled only by addProduct and
 * addPurchase, unlike the Play Store, whose catalogue and purchases come from the server.
 */
package billingclient;

import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import billingapi.BillingResponse;
import billingapi.BillingResponses;
import billingapi.OneTimeOffer;
import billingapi.ProductEntry;
import billingapi.ProductInfo;

/**
 * Part of the Play Billing stand-in: the Play Store's billing service, one per application. It has
 * no products and owns nothing, and a purchase flow ends not completed, unless a test's own call
 * added a product or a purchase.
 */
public final class BillingService {
    public static final String PURCHASES_UPDATED = "com.android.vending.billing.PURCHASES_UPDATED";
    private static final Map<Context, BillingService> SERVICES = new WeakHashMap<>();

    private final String packageName;
    private final Map<String, ProductInfo> products = new LinkedHashMap<>();
    private final List<JSONObject> purchases = new ArrayList<>();

    private BillingService(String packageName) {
        this.packageName = packageName;
    }

    public static synchronized BillingService of(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        BillingService service = SERVICES.get(application);
        if (service == null) {
            service = new BillingService(application.getPackageName());
            SERVICES.put(application, service);
        }
        return service;
    }

    /** Adds a one-time product to the store. */
    public synchronized void addProduct(String productId, String title, String description, String formattedPrice) {
        products.put(productId, new ProductInfo(productId, "inapp", title, title, description, new OneTimeOffer(formattedPrice)));
    }

    /** Records a completed, not yet acknowledged purchase of a one-time product as owned. */
    public synchronized void addPurchase(String productId, String purchaseToken) {
        try {
            JSONObject purchase = new JSONObject();
            purchase.put("orderId", "GPA." + purchaseToken);
            purchase.put("packageName", packageName);
            purchase.put("productId", productId);
            purchase.put("purchaseTime", System.currentTimeMillis());
            purchase.put("purchaseState", 0);
            purchase.put("purchaseToken", purchaseToken);
            purchase.put("quantity", 1);
            purchase.put("acknowledged", false);
            purchases.add(purchase);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public synchronized List<Purchase> ownedPurchases(String productType) {
        List<Purchase> owned = new ArrayList<>();
        // Only one-time products are owned here, so a query for subscriptions always gives an
        // empty list, unlike Play Billing, which returns owned subscriptions.
        if ("inapp".equals(productType)) {
            for (JSONObject purchase : purchases) {
                try {
                    // Built with an empty signature, unlike purchases from Play, which carry the
                    // store's signature of the JSON.
                    owned.add(new Purchase(purchase.toString(), ""));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return owned;
    }

    public synchronized List<ProductInfo> productDetails(List<ProductEntry> entries) {
        List<ProductInfo> found = new ArrayList<>();
        for (ProductEntry entry : entries) {
            ProductInfo product = products.get(entry.productId);
            if (product != null && product.productType.equals(entry.productType)) {
                found.add(product);
            }
        }
        return found;
    }

    public synchronized BillingResponse acknowledge(String purchaseToken) {
        JSONObject purchase = find(purchaseToken);
        if (purchase == null) {
            return BillingResponses.ITEM_NOT_OWNED;
        }
        try {
            purchase.put("acknowledged", true);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return BillingResponses.OK;
    }

    public synchronized BillingResponse consume(String purchaseToken) {
        JSONObject purchase = find(purchaseToken);
        if (purchase == null) {
            return BillingResponses.ITEM_NOT_OWNED;
        }
        purchases.remove(purchase);
        return BillingResponses.OK;
    }

    /** The outcome of a purchase flow: no payment can be made here, so it is not completed. */
    public synchronized Intent purchase(String productId) {
        Intent outcome = new Intent(PURCHASES_UPDATED);
        if (!products.containsKey(productId)) {
            outcome.putExtra(PurchasesReceiver.RESPONSE_CODE, BillingResponses.ITEM_UNAVAILABLE.responseCode);
            outcome.putExtra(PurchasesReceiver.DEBUG_MESSAGE, BillingResponses.ITEM_UNAVAILABLE.debugMessage);
        } else {
            outcome.putExtra(PurchasesReceiver.RESPONSE_CODE, BillingResponses.CODE_USER_CANCELED);
            outcome.putExtra(PurchasesReceiver.DEBUG_MESSAGE, "The purchase was not completed.");
        }
        return outcome;
    }

    private JSONObject find(String purchaseToken) {
        for (JSONObject purchase : purchases) {
            if (purchase.optString("purchaseToken").equals(purchaseToken)) {
                return purchase;
            }
        }
        return null;
    }
}
