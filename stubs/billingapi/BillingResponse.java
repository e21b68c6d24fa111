package billingapi;

/** Part of the Play Billing stand-in: the result of a billing call, its response code (0 = OK) and message. */
public final class BillingResponse {
    public final int responseCode;
    public final String debugMessage;

    public BillingResponse(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
