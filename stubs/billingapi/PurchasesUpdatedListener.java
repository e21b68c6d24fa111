package billingapi;

import java.util.List;

/** Part of the Play Billing stand-in: told the outcome of a purchase flow (purchases may be null). */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResponse billingResult, List purchases);
}
