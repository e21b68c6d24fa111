package billingclient;

import android.content.Context;

import billingapi.BillingClientCore;
import billingapi.PurchasesUpdatedListener;

/** Part of the Play Billing stand-in: the billing client as the view model builds it (see BillingClientCore). */
public final class PlayBillingClient extends BillingClientCore {
    public final boolean pendingPurchasesEnabled;

    public PlayBillingClient(boolean pendingPurchasesEnabled, Context context, PurchasesUpdatedListener listener) {
        super(context, listener);
        this.pendingPurchasesEnabled = pendingPurchasesEnabled;
    }
}
