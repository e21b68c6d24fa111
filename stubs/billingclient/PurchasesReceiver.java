/*
 * Turns a purchase broadcast into a response and parsed purchases for the listener; a missing code
 * gives 6, a missing signature an empty string, and any unparsable purchase code 6 with a null
 * list.
 */
package billingclient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import billingapi.BillingResponse;
import billingapi.PurchasesUpdatedListener;

/**
 * Part of the Play Billing stand-in: receives the outcome of a purchase flow (PURCHASES_UPDATED)
 * and gives it to the purchases listener.
 */
public final class PurchasesReceiver extends BroadcastReceiver {
    public static final String RESPONSE_CODE = "RESPONSE_CODE";
    public static final String DEBUG_MESSAGE = "DEBUG_MESSAGE";
    public static final String PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
    public static final String SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";

    public final BroadcastManager manager;
    public final PurchasesUpdatedListener listener;
    public boolean registered;

    public PurchasesReceiver(BroadcastManager manager, PurchasesUpdatedListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BillingResponse result = new BillingResponse(intent.getIntExtra(RESPONSE_CODE, 6), intent.getStringExtra(DEBUG_MESSAGE));
        ArrayList<String> data = intent.getStringArrayListExtra(PURCHASE_DATA_LIST);
        ArrayList<String> signatures = intent.getStringArrayListExtra(SIGNATURE_LIST);
        List<Purchase> purchases = null;
        if (data != null) {
            purchases = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                try {
                    purchases.add(new Purchase(data.get(i), signatures != null && i < signatures.size() ? signatures.get(i) : ""));
                } catch (JSONException e) {
                    result = new BillingResponse(6, "Got an exception trying to decode the purchase!");
                    purchases = null;
                    break;
                }
            }
        }
        listener.onPurchasesUpdated(result, purchases);
    }
}
