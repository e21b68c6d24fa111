package billingclient;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import billingapi.BillingClientStateListener;

/**
 * Part of the Play Billing stand-in: the connection to the Play billing service. Once bound it
 * reports setup OK to the listener, unless the connection was ended first.
 */
public final class BillingServiceConnection implements ServiceConnection {
    public final PlayBillingClient client;
    public final Object lock = new Object();
    public BillingClientStateListener listener;
    public boolean disconnected;

    public BillingServiceConnection(PlayBillingClient client, BillingClientStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        BillingClientStateListener setupListener;
        synchronized (lock) {
            if (disconnected) {
                return;
            }
            client.onServiceBound(BillingService.of(client.context));
            setupListener = listener;
        }
        if (setupListener != null) {
            setupListener.onBillingSetupFinished(BillingResults.ok);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The listener is not told here; the real client calls onBillingServiceDisconnected.
        client.service = null;
        client.state = 0;
    }
}
