/*
 * Handles the result of connecting to the billing service. On success it starts two queries on the
 * view model's manager: first the in-app purchase history, then the details of the configured
 * products. Each query checks that the client exists and is ready, then passes a BillingTask to
 * executeAsync with a 30-second timeout. Every outcome (not ready, timeout, failed start or a real
 * result) is delivered to a fresh BillingCallbacks, so the handlers see a single path for all
 * results. The product query builds one entry per configured id and throws
 * IllegalArgumentException if that list is empty or mixes product types.
 */
package billing;

import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.a_2;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;
import com.prilavex.braneza.viewmodels.InAppViewModel;

import settings.BillingConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import billingapi.BillingClientCore;
import billingapi.BillingClientStateListener;
import billingapi.BillingResponse;
import billingapi.BillingResponses;
import billingapi.BillingTask;
import billingapi.ProductEntry;
import billingapi.ProductEntryBuilder;
import billingapi.ProductQueryParams;

import builders.QueryParamsBuilder;

import app.purchase.ProductType;

import intrinsics.IntrinsicChecksKt;

/**
 * Holds the manager that ran the connection, but both queries below use the manager stored on the
 * view model.
 */
public final class BillingConnectionListener implements BillingClientStateListener {
    public final BillingManager manager;
    public final InAppViewModel viewModel;

    public BillingConnectionListener(BillingManager manager, InAppViewModel viewModel) {
        this.manager = manager;
        this.viewModel = viewModel;
    }

    public final void onBillingSetupFinished(BillingResponse billingResult) {
        IntrinsicChecksKt.checkNotNullParameter(billingResult, "billingResult");
        BillingManager billingManager = this.manager;
        // getClass() throws NullPointerException here if the manager is null.
        billingManager.getClass();
        // A non-zero setup code does nothing at all here, not even a log.
        if (billingResult.responseCode == 0) {
            billingManager.logDebug("Connection success!");
            InAppViewModel inAppViewModel = this.viewModel;
            // The queries run on the view model's iapManager cast to BillingManager, which need
            // not be this.manager. Any other IapManager implementation makes this cast throw
            // ClassCastException.
            BillingManager activeManager = (BillingManager) inAppViewModel.iapManager;
            activeManager.getClass();
            BillingClientCore client = activeManager.billingClient;
            if (client == null) {
                activeManager.logDebug("Billing client is not Initialized!");
            } else if (!client.isReady()) {
                activeManager.logDebug("Billing client is not ready for purchased history!");
            } else {
                // The client field is read again here. If it has become null by now, the
                // uninitialized-property throw below runs instead of a log.
                BillingClientCore historyClient = activeManager.billingClient;
                if (historyClient != null) {
                    BillingCallbacks billingCallbacks = new BillingCallbacks(activeManager, inAppViewModel);
                    if (!historyClient.isReady()) {
                        // When the request cannot be sent, the callback is still invoked at once
                        // with a fixed response code.
                        billingCallbacks.onPurchaseHistoryResponse(BillingResponses.NOT_READY, a_2.x);
                    } else if (TextUtils.isEmpty("inapp")) {
                        zzb.f("BillingClient", "Please provide a valid product type.");
                        billingCallbacks.onPurchaseHistoryResponse(BillingResponses.INVALID_PRODUCT_TYPE, a_2.x);
                    } else if (historyClient.executeAsync(new BillingTask(historyClient, "inapp", billingCallbacks, 2), 30000L, () -> billingCallbacks.onPurchaseHistoryResponse(BillingResponses.TIMEOUT, a_2.x), historyClient.callbackHandler()) == null) {
                        billingCallbacks.onPurchaseHistoryResponse(historyClient.connectionErrorResult(), a_2.x);
                    }
                } else {
                    IntrinsicChecksKt.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                }
            }
            // The product query runs however the history branch ended, as long as that branch
            // threw nothing.
            BillingClientCore productsClient = activeManager.billingClient;
            if (productsClient == null) {
                activeManager.logDebug("Billing client is not Initialized!");
            } else if (!productsClient.isReady()) {
                activeManager.logDebug("Billing client is not ready for available products!");
            } else {
                BillingClientCore queryClient = activeManager.billingClient;
                if (queryClient != null) {
                    QueryParamsBuilder paramsBuilder = new QueryParamsBuilder((Object) null);
                    ArrayList arrayList = new ArrayList();
                    BillingConfig config = activeManager.config;
                    // Every configured id gets the same type: "inapp" when the config is INAPP,
                    // "subs" otherwise.
                    for (String productId : (List<String>) config.productIds) {
                        ProductEntryBuilder entryBuilder = new ProductEntryBuilder();
                        entryBuilder.productId = productId;
                        String productType = ((ProductType) config.productType) == ProductType.INAPP ? "inapp" : "subs";
                        entryBuilder.productType = productType;
                        if (!"first_party".equals(productType)) {
                            // A null id in config.productIds throws here and aborts the whole
                            // product query.
                            if (((String) entryBuilder.productId) == null) {
                                throw new IllegalArgumentException("Product id must be provided.");
                            } else if (((String) entryBuilder.productType) != null) {
                                arrayList.add(new ProductEntry(entryBuilder));
                            } else {
                                throw new IllegalArgumentException("Product type must be provided.");
                            }
                        } else {
                            throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
                        }
                    }
                    // An empty productIds list throws IllegalArgumentException from inside this
                    // setup callback instead of being reported through BillingCallbacks.
                    if (!arrayList.isEmpty()) {
                        HashSet hashSet = new HashSet();
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            ProductEntry entry = (ProductEntry) it.next();
                            // Entries typed play_pass_subs are left out of the type count. For
                            // example, types {inapp, inapp} form one type and pass, while {inapp,
                            // subs} form two and throw.
                            if (!"play_pass_subs".equals(entry.productType)) {
                                hashSet.add(entry.productType);
                            }
                        }
                        if (hashSet.size() > 1) {
                            throw new IllegalArgumentException("All products should be of the same product type.");
                        } else {
                            paramsBuilder.productList = zzu.v(arrayList);
                            ProductQueryParams queryParams = new ProductQueryParams(paramsBuilder);
                            // This is a separate BillingCallbacks instance from the history one.
                            // The two share only the manager and the view model.
                            BillingCallbacks productCallbacks = new BillingCallbacks(activeManager, inAppViewModel);
                            if (!queryClient.isReady()) {
                                productCallbacks.onProductDetailsResponse(BillingResponses.NOT_READY, new ArrayList());
                            } else if (!queryClient.supportsProductDetails) {
                                zzb.f("BillingClient", "Querying product details is not supported.");
                                productCallbacks.onProductDetailsResponse(BillingResponses.PRODUCT_DETAILS_UNSUPPORTED, new ArrayList());
                            } else if (queryClient.executeAsync(new BillingTask(queryClient, queryParams, productCallbacks, 3), 30000L, () -> productCallbacks.onProductDetailsResponse(BillingResponses.TIMEOUT, new ArrayList()), queryClient.callbackHandler()) == null) {
                                productCallbacks.onProductDetailsResponse(queryClient.connectionErrorResult(), new ArrayList());
                            }
                        }
                    } else {
                        throw new IllegalArgumentException("Product list cannot be empty.");
                    }
                } else {
                    IntrinsicChecksKt.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                }
            }
        }
    }

    /** The name the view model's connect reports the setup result under. */
    public final void onSetupFinished(BillingResponse billingResult) {
        // Delegates so that both method names run the same setup handling.
        onBillingSetupFinished(billingResult);
    }
}
