/*
 * Codes follow Play Billing's: -1 disconnected, -2 feature not supported, -3 timeout, 5 developer
 * error.
 */
package billingapi;

/** Part of the Play Billing stand-in: the fixed results the billing client reports. */
public final class BillingResponses {
    public static final int CODE_USER_CANCELED = 1;

    public static final BillingResponse OK = new BillingResponse(0, "");
    public static final BillingResponse NOT_READY = new BillingResponse(-1, "Service not ready.");
    public static final BillingResponse SERVICE_DISCONNECTED = new BillingResponse(-1, "Service connection is disconnected.");
    public static final BillingResponse TIMEOUT = new BillingResponse(-3, "Timeout communicating with service.");
    public static final BillingResponse INVALID_PRODUCT_TYPE = new BillingResponse(5, "Invalid product type.");
    public static final BillingResponse INVALID_TOKEN = new BillingResponse(5, "Invalid purchase token.");
    public static final BillingResponse PRODUCT_DETAILS_UNSUPPORTED = new BillingResponse(-2, "Product details are not supported.");
    public static final BillingResponse ACKNOWLEDGE_UNSUPPORTED = new BillingResponse(-2, "Acknowledge is not supported.");
    public static final BillingResponse ITEM_UNAVAILABLE = new BillingResponse(4, "The requested product is not available.");
    public static final BillingResponse ITEM_NOT_OWNED = new BillingResponse(8, "The item is not owned.");
    public static final BillingResponse ERROR = new BillingResponse(6, "An internal error occurred.");

    private BillingResponses() {
    }
}
