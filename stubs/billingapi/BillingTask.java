package billingapi;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import billingclient.BillingService;
import listeners.ResultListener;

/**
 * Part of the Play Billing stand-in: one call to the bound Play billing service. kind 0
 * acknowledges and 1 consumes a purchase (PurchaseTokenParams, ResultListener); 2 is the
 * owned-purchases query of a product type (PurchaseHistoryResponseListener); 3 queries product
 * details (ProductQueryParams, ProductDetailsResponseListener). The answer is given to the
 * listener on the client's callback handler.
 */
public final class BillingTask implements Callable<Void> {
    public final BillingClientCore client;
    public final Object params;
    public final Object listener;
    public final int kind;

    public BillingTask(BillingClientCore client, Object params, Object listener, int kind) {
        this.client = client;
        this.params = params;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Void call() {
        BillingService service = client.service;
        if (service == null) {
            deliver(client.connectionErrorResult(), new ArrayList());
            return null;
        }
        switch (kind) {
            case 0:
                deliver(service.acknowledge(((PurchaseTokenParams) params).getPurchaseToken()), null);
                break;
            case 1:
                deliver(service.consume(((PurchaseTokenParams) params).getPurchaseToken()), null);
                break;
            case 2:
                // Both queries always report OK here; the real client can report service errors.
                deliver(BillingResponses.OK, service.ownedPurchases((String) params));
                break;
            default:
                deliver(BillingResponses.OK, service.productDetails(((ProductQueryParams) params).productList));
                break;
        }
        return null;
    }

    private void deliver(BillingResponse result, List list) {
        client.callbackHandler().post(() -> {
            switch (kind) {
                case 0:
                case 1:
                    ((ResultListener) listener).onResult(result);
                    break;
                case 2:
                    ((PurchaseHistoryResponseListener) listener).onPurchaseHistoryResponse(result, list);
                    break;
                default:
                    ((ProductDetailsResponseListener) listener).onProductDetailsResponse(result, new ArrayList(list));
                    break;
            }
        });
    }
}
