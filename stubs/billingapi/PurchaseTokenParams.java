package billingapi;

/** Part of the Play Billing stand-in: the parameters of acknowledging (kind 0) or consuming (kind 1) a purchase. */
public final class PurchaseTokenParams {
    public final int kind;
    public String purchaseToken;

    public PurchaseTokenParams(int kind) {
        this.kind = kind;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
