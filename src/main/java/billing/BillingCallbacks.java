/*
 * Receives the results of the three asynchronous billing queries (product details, purchase
 * updates and purchase history) and turns each one into state on the shared InAppViewModel. Each
 * handler first checks for response code 0. On any other code it only logs the debug message.
 * Successful product details are cached in the manager's productDetails list, which
 * BillingManager.purchase later searches, and are posted to the view model as Product records.
 * Purchase results pass through the manager's acknowledgePurchases. Then hasCompletedPurchase
 * decides whether the stored purchase flag is set or cleared and which PurchaseState is posted.
 */
package billing;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.prilavex.braneza.viewmodels.InAppViewModel;

import coroutines.CoroutineDispatchers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import billingapi.BillingResponse;
import billingapi.OneTimeOffer;
import billingapi.ProductInfo;
import billingapi.PurchaseTokenParams;
import billingapi.ProductDetailsResponseListener;
import billingapi.PurchaseHistoryResponseListener;
import billingapi.PurchasesUpdatedListener;

import intrinsics.IntrinsicChecksKt;

import app.billing.Product;

import app.purchase.ProductType;
import enums.PurchaseState;

import settings.BillingConfig;

/**
 * In the shown code a new instance is made for each query, so the manager and view model it holds
 * are the only state that carries across calls.
 */
public final class BillingCallbacks implements PurchasesUpdatedListener, ProductDetailsResponseListener, PurchaseHistoryResponseListener {
    public final BillingManager manager;
    public final InAppViewModel viewModel;

    public BillingCallbacks(BillingManager manager, InAppViewModel viewModel) {
        this.manager = manager;
        this.viewModel = viewModel;
    }

    /**
     * Response code 0 counts as success. On success the manager's cached productDetails is
     * replaced, not merged. Because of the clear followed by addAll, a product the store no longer
     * lists stops being purchasable through BillingManager.purchase. The list is walked twice:
     * once for the log line and once to build the Product records.
     */
    public final void onProductDetailsResponse(BillingResponse billingResult, ArrayList productList) {
        IntrinsicChecksKt.checkNotNullParameter(billingResult, "billingResult");
        BillingManager billingManager = this.manager;
        boolean isOk = billingResult.responseCode == 0;
        InAppViewModel inAppViewModel = this.viewModel;
        if (isOk) {
            String tag = BillingManager.TAG;
            int size = productList.size();
            ArrayList productIds = new ArrayList(productList.size());
            Iterator it = productList.iterator();
            while (it.hasNext()) {
                productIds.add(((ProductInfo) it.next()).productId);
            }
            Log.d(tag, "Available products! size -> " + size + " " + productIds);
            ArrayList storedDetails = billingManager.productDetails;
            storedDetails.clear();
            storedDetails.addAll(productList);
            ArrayList products = new ArrayList();
            Iterator detailsIterator = productList.iterator();
            while (detailsIterator.hasNext()) {
                ProductInfo details = (ProductInfo) detailsIterator.next();
                String title = details.title;
                IntrinsicChecksKt.checkNotNullExpressionValue(title, "it.title");
                String name = details.name;
                IntrinsicChecksKt.checkNotNullExpressionValue(name, "it.name");
                OneTimeOffer offer = details.oneTimeOffer();
                // A product with no one-time offer, or with an offer whose formatted price is
                // null, gets "" as its price instead of null.
                String price = (offer == null || (price = offer.formattedPrice) == null) ? "" : price;
                String productType = details.productType;
                IntrinsicChecksKt.checkNotNullExpressionValue(productType, "it.productType");
                String productId = details.productId;
                IntrinsicChecksKt.checkNotNullExpressionValue(productId, "it.productId");
                String description = details.description;
                IntrinsicChecksKt.checkNotNullExpressionValue(description, "it.description");
                products.add(new Product(title, name, price, productType, productId, description));
            }
            // postValue allows this to run off the main thread. The new list replaces the previous
            // value, so a successful response with no products posts an empty list.
            inAppViewModel.mutablePurchaseState.postValue(products);
            return;
        }
        // On failure nothing is posted and the cache is untouched, so observers keep the last
        // product list.
        billingManager.logDebug("Available products fail! " + billingResult.debugMessage);
        String debugMessage = billingResult.debugMessage;
        IntrinsicChecksKt.checkNotNullExpressionValue(debugMessage, "billingResult.debugMessage");
    }

    /**
     * A successful call with a null list still reaches acknowledgePurchases and
     * hasCompletedPurchase. Both treat null as having nothing in it, so the flag is cleared and
     * NONE is posted.
     */
    public final void onPurchasesUpdated(BillingResponse billingResult, List list) {
        IntrinsicChecksKt.checkNotNullParameter(billingResult, "billingResult");
        BillingManager billingManager = this.manager;
        boolean isOk = billingResult.responseCode == 0;
        InAppViewModel inAppViewModel = this.viewModel;
        if (isOk) {
            billingManager.logDebug("Purchased success! " + list);
            BillingConfig config = billingManager.config;
            // Tokens are consumed only when the config is enabled and its product type is INAPP. A
            // subscription config skips this loop entirely.
            if (config.enabled && ((ProductType) config.productType) == ProductType.INAPP && list != null) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    String token = ((Purchase) it.next()).getPurchaseToken();
                    IntrinsicChecksKt.checkNotNullExpressionValue(token, "it.purchaseToken");
                    if (!config.enabled) {
                        continue;
                    }
                    if (billingManager.billingClient == null) {
                        billingManager.logDebug("Billing client is not Initialized!");
                    } else {
                        // Each token is handed to ConsumePurchaseTask on its own
                        // background-dispatcher coroutine, and the loop does not wait for any of
                        // them.
                        PurchaseTokenParams tokenParams = new PurchaseTokenParams(1);
                        tokenParams.purchaseToken = token;
                        IntrinsicChecksKt.launch(IntrinsicChecksKt.createScope(CoroutineDispatchers.background), null, new ConsumePurchaseTask(billingManager, tokenParams, null), 3);
                    }
                }
            }
            // This runs once the consume coroutines have been launched, not once they have
            // finished.
            billingManager.acknowledgePurchases(list, inAppViewModel);
            // One non-pending purchase anywhere in the list is enough. For example, [pending,
            // purchased] gives PURCHASED, while [pending] alone, or an empty list, clears the
            // stored flag and gives NONE.
            if (hasCompletedPurchase(list)) {
                inAppViewModel.commonRepository.purchasePreference.set(true);
                inAppViewModel.mutableError.postValue(PurchaseState.PURCHASED);
                return;
            } else {
                inAppViewModel.commonRepository.purchasePreference.set(false);
                inAppViewModel.mutableError.postValue(PurchaseState.NONE);
                return;
            }
        }
        // After a failed update the stored flag and the posted state are left as they were.
        billingManager.logDebug("Purchased fail! " + billingResult.debugMessage);
        String debugMessage = billingResult.debugMessage;
        IntrinsicChecksKt.checkNotNullExpressionValue(debugMessage, "billingResult.debugMessage");
    }

    /**
     * Unlike onPurchasesUpdated, this handler requires a non-null list and throws from the
     * parameter check otherwise.
     */
    public final void onPurchaseHistoryResponse(BillingResponse billingResult, List list) {
        IntrinsicChecksKt.checkNotNullParameter(billingResult, "billingResult");
        IntrinsicChecksKt.checkNotNullParameter(list, "purchasesList");
        BillingManager billingManager = this.manager;
        boolean isOk = billingResult.responseCode == 0;
        InAppViewModel inAppViewModel = this.viewModel;
        if (isOk) {
            billingManager.logDebug("Purchased history! " + list);
            billingManager.acknowledgePurchases(list, inAppViewModel);
            // RESTORED is posted only when the repository does not already report a purchase.
            // Repeating the history query on each successful connection therefore does not
            // announce the same entitlement again, and nothing is written when isPurchased is
            // already true.
            if (hasCompletedPurchase(list)) {
                if (inAppViewModel.commonRepository.isPurchased()) {
                    return;
                }
                inAppViewModel.commonRepository.purchasePreference.set(true);
                inAppViewModel.mutableError.postValue(PurchaseState.RESTORED);
                return;
            }
            // When no completed purchase is found, the flag is cleared but no PurchaseState is
            // posted.
            inAppViewModel.commonRepository.purchasePreference.set(false);
            return;
        }
        billingManager.logDebug("Purchased history fail! " + billingResult.debugMessage);
        String debugMessage = billingResult.debugMessage;
        IntrinsicChecksKt.checkNotNullExpressionValue(debugMessage, "billingResult.debugMessage");
    }

    // Raw state 4 marks a pending purchase, which does not grant the entitlement yet
    private static boolean hasCompletedPurchase(List list) {
        // A null list counts as holding no completed purchase.
        if (list == null) {
            return false;
        }
        for (Object item : list) {
            // A purchase with no purchaseState field defaults to 1, which is not 4, so it counts
            // as completed.
            if (((Purchase) item).c.optInt("purchaseState", 1) != 4) {
                return true;
            }
        }
        return false;
    }
}
