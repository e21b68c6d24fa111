/*
 * Codes 5 and 3 follow Play Billing's developer error and billing unavailable.
 */
package billingclient;

import billingapi.BillingResponse;
import billingapi.BillingResponses;

/** Part of the Play Billing stand-in: the results a connection attempt reports. */
public final class BillingResults {
    public static final BillingResponse ok = BillingResponses.OK;
    public static final BillingResponse connecting = new BillingResponse(5, "Client is already in the process of connecting to billing service.");
    public static final BillingResponse closed = new BillingResponse(5, "Client was already closed and can't be reused.");
    public static final BillingResponse unavailable = new BillingResponse(3, "Billing service unavailable on device.");

    private BillingResults() {
    }
}
