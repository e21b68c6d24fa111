package listeners;

import android.util.Log;

import billingapi.BillingResponse;

/** Part of the Play Billing stand-in: the listener of an acknowledge or consume call; it logs the answer. */
public final class ResultListener {
    public final int kind;
    public final Object owner;

    public ResultListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public void onResult(BillingResponse billingResult) {
        Log.d("BillingClient", "Response " + billingResult.responseCode + " " + billingResult.debugMessage);
    }
}
