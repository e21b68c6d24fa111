package billingapi;

/** Part of the Play Billing stand-in: told the result of connecting to the billing service. */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResponse billingResult);
}
