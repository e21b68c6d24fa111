package billingclient;

import android.content.Context;

import billingapi.PurchasesUpdatedListener;

/** Part of the Play Billing stand-in: owns the receiver of purchase-flow outcomes. */
public final class BroadcastManager {
    public final Context context;
    public final PurchasesReceiver receiver;

    public BroadcastManager(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.receiver = new PurchasesReceiver(this, listener);
    }

    public void release() {
        if (receiver.registered) {
            context.unregisterReceiver(receiver);
            receiver.registered = false;
        }
    }
}
