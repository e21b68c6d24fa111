package billingapi;

import java.util.List;

/** Part of the Play Billing stand-in: told the purchases the user owns (the owned-purchases query). */
public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(BillingResponse billingResult, List purchases);
}
