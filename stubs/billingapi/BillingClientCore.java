package billingapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

import billingclient.BillingService;
import billingclient.BillingServiceConnection;
import billingclient.BroadcastManager;
import billingclient.InlineExecutor;
import listeners.ResultListener;

/**
 * Part of the Play Billing stand-in: the billing client (PlayBillingClient is the same client as the
 * view model builds it). state is 0 disconnected, 1 connecting, 2 connected, 3 closed; service is
 * the bound Play billing service. The view model's inlined connect and end work on these fields.
 */
public class BillingClientCore {
    public static final String PLAY_STORE_PACKAGE = "com.android.vending";

    public final Context context;
    public final BroadcastManager broadcastManager;
    public final String libraryVersion = "6.0.1-stand-in";
    public volatile int state;
    public BillingServiceConnection serviceConnection;
    public BillingService service;
    public ExecutorService executor;
    public boolean supportsProductDetails;
    public boolean supportsAcknowledge;
    private final Handler callbackHandler = new Handler(Looper.getMainLooper());

    public BillingClientCore(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.broadcastManager = new BroadcastManager(this.context, listener);
    }

    public boolean isReady() {
        return state == 2 && service != null && serviceConnection != null;
    }

    /** Called by the service connection once the Play billing service is bound. */
    public void onServiceBound(BillingService boundService) {
        service = boundService;
        supportsProductDetails = true;
        supportsAcknowledge = true;
        state = 2;
    }

    public Handler callbackHandler() {
        return callbackHandler;
    }

    public BillingResponse connectionErrorResult() {
        return state == 0 || state == 3 ? BillingResponses.SERVICE_DISCONNECTED : BillingResponses.ERROR;
    }

    /**
     * Runs a billing task; if it has not finished within 95% of the timeout, it is cancelled and
     * onTimeout runs on the handler. Returns null when the task cannot be started.
     */
    public Future<?> executeAsync(BillingTask task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        if (executor == null) {
            executor = new InlineExecutor();
        }
        Future<?> future;
        try {
            future = executor.submit(task);
        } catch (RejectedExecutionException e) {
            return null;
        }
        if (!future.isDone()) {
            handler.postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, (long) (timeoutMillis * 0.95));
        }
        return future;
    }

    /** Consumes a purchase; the listener is told the store's answer. */
    public void consumeAsync(PurchaseTokenParams params, ResultListener listener) {
        if (!isReady()) {
            listener.onResult(BillingResponses.NOT_READY);
        } else if (executeAsync(new BillingTask(this, params, listener, 1), 30000L,
                () -> listener.onResult(BillingResponses.TIMEOUT), callbackHandler) == null) {
            listener.onResult(connectionErrorResult());
        }
    }

    /**
     * Opens the Play purchase screen for a product. Its outcome reaches the purchases listener
     * through the PURCHASES_UPDATED broadcast.
     */
    public BillingResponse launchBillingFlow(Activity activity, ProductInfo product) {
        if (!isReady()) {
            return BillingResponses.SERVICE_DISCONNECTED;
        }
        Intent purchaseScreen = new Intent("com.android.vending.billing.PURCHASE");
        purchaseScreen.setPackage(PLAY_STORE_PACKAGE);
        purchaseScreen.putExtra("productId", product.productId);
        purchaseScreen.putExtra("productType", product.productType);
        activity.startActivity(purchaseScreen);
        // Unlike the Play Billing library, which reports a purchase after the user leaves the Play
        // screen, this stub asks the service for the outcome and broadcasts it right after
        // starting the screen.
        Intent outcome = service.purchase(product.productId);
        outcome.setPackage(context.getPackageName());
        context.sendBroadcast(outcome);
        return BillingResponses.OK;
    }
}
