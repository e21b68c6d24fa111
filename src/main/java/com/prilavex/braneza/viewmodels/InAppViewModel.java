/*
 * Connects to the Play billing service when the lifecycle owner is created and disconnects when it
 * is destroyed. It works directly on the PlayBillingClient held by the BillingManager that
 * iapManager is cast to. onCreate builds a fresh client around a BillingCallbacks listener. It
 * then either reports a setup result at once through a BillingConnectionListener, or registers the
 * purchases broadcast receiver and binds to the Play Store billing service, so the outcome arrives
 * later through the BillingServiceConnection. onDestroy releases the receiver, detaches and
 * unbinds that connection, stops the executor and marks the client closed, while purchase hands
 * off to iapManager.
 */
package com.prilavex.braneza.viewmodels;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.play_billing.zzb;

import repository.CommonRepository;

import app.billing.Product;

import billing.BillingCallbacks;
import billing.BillingConnectionListener;
import billing.BillingManager;

import iap.IapManager;

import intrinsics.IntrinsicChecksKt;

import java.util.concurrent.ExecutorService;

import billingclient.BillingResults;
import billingclient.BillingServiceConnection;
import billingclient.BroadcastManager;
import billingclient.PlayBillingClient;
import billingclient.PurchasesReceiver;

/**
 * Owns the billing connection across the lifecycle: onCreate opens it, onDestroy tears it down, the other
 * callbacks do nothing.
 */
public final class InAppViewModel extends AndroidViewModel implements DefaultLifecycleObserver {

    /**
     * Both onCreate and onDestroy cast this to BillingManager, so any other IapManager
     * implementation fails there with a ClassCastException.
     */
    public final IapManager iapManager;
    public final CommonRepository commonRepository;

    public final MutableLiveData mutablePurchaseState = new MutableLiveData();
    /**
     * The same instance as mutablePurchaseState, not a copy, so observers of either see the same
     * values.
     */
    public final MutableLiveData purchaseState = mutablePurchaseState;

    public final MutableLiveData mutableError = new MutableLiveData();
    /**
     * Likewise the same instance as mutableError.
     */
    public final MutableLiveData error = mutableError;

    public InAppViewModel(Application application, IapManager iapManagerListener, CommonRepository commonRepository) {
        super(application);
        IntrinsicChecksKt.checkNotNullParameter(iapManagerListener, "iapManagerListener");
        IntrinsicChecksKt.checkNotNullParameter(commonRepository, "commonRepository");
        this.iapManager = iapManagerListener;
        this.commonRepository = commonRepository;
    }

    // Lifecycle callbacks
    @Override
    public void onStart(LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Tear-down runs only if a client was created; onDestroy before any onCreate is a no-op.
        PlayBillingClient billingManager = ((BillingManager) iapManager).billingClient;
        if (billingManager != null) {
            try {
                // Tear-down works from the outside in: receiver released, connection detached from
                // its listener, service unbound, then the executor stopped; a throw at any step
                // skips the later ones.
                billingManager.broadcastManager.release();
                if (billingManager.serviceConnection != null) {
                    BillingServiceConnection serviceConnection = billingManager.serviceConnection;
                    // Both fields change under the connection's own lock, so code that reads them
                    // under that lock sees either both old values or both new ones.
                    synchronized (serviceConnection.lock) {
                        serviceConnection.listener = null;
                        serviceConnection.disconnected = true;
                    }
                }
                // Unbinding needs both a connection and a live service; when service is already
                // null the connection field is left as it is.
                if (billingManager.serviceConnection != null && billingManager.service != null) {
                    zzb.e("BillingClient", "Unbinding from service.");
                    billingManager.context.unbindService(billingManager.serviceConnection);
                    billingManager.serviceConnection = null;
                }
                billingManager.service = null;
                ExecutorService executor = billingManager.executor;
                if (executor != null) {
                    // shutdownNow interrupts running tasks and drops queued ones, so pending
                    // billing work is discarded rather than finished.
                    executor.shutdownNow();
                    billingManager.executor = null;
                }
            } catch (Exception e) {
                // The exception is logged and swallowed, so onDestroy itself does not throw from
                // tear-down.
                zzb.g("BillingClient", "There was an exception while ending connection!", e);
            } finally {
                // State 3 is the closed state that onCreate checks; it is set even when tear-down threw,
                // so this client is never reused.
                billingManager.state = 3;
            }
        }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        try {
            BillingManager billingManager = (BillingManager) iapManager;
            // Only forces a NullPointerException when iapManager is null, since casting null
            // succeeds.
            billingManager.getClass();
            Context context = billingManager.context;
            // The listener and client are rebuilt on every onCreate, replacing any earlier client without
            // ending it here.
            BillingCallbacks purchasesUpdatedListener = new BillingCallbacks(billingManager, this);
            // The listener is built before this check; with a null context the exception passes
            // through the catch unchanged and billingClient keeps its earlier value.
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            billingManager.billingClient = new PlayBillingClient(true, context, purchasesUpdatedListener);

            BillingConnectionListener billingClientStateListener = new BillingConnectionListener(billingManager, this);
            PlayBillingClient connectionProvider = billingManager.billingClient;
            // Four outcomes: ready reports ok, state 1 reports connecting, state 3 reports closed,
            // and any other state goes on to attempt a bind.
            if (connectionProvider.isReady()) {
                zzb.e("BillingClient", "Service connection is valid. No need to re-initialize.");
                billingClientStateListener.onSetupFinished(BillingResults.ok);
            } else if (connectionProvider.state == 1) {
                zzb.f("BillingClient", "Client is already in the process of connecting to billing service.");
                billingClientStateListener.onSetupFinished(BillingResults.connecting);
            } else if (connectionProvider.state == 3) {
                zzb.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                billingClientStateListener.onSetupFinished(BillingResults.closed);
            } else {
                // State 1 marks connecting until the bind succeeds or one of the unavailable paths
                // below resets it to 0.
                connectionProvider.state = 1;
                BroadcastManager broadcastManager = connectionProvider.broadcastManager;
                broadcastManager.getClass();
                IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                intentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
                PurchasesReceiver receiver = (PurchasesReceiver) broadcastManager.receiver;
                Context context2 = (Context) broadcastManager.context;
                // The registered flag keeps the receiver from being registered twice; note the
                // object registered is receiver.manager.receiver, not receiver itself.
                if (!receiver.registered) {
                    context2.registerReceiver((PurchasesReceiver) receiver.manager.receiver, intentFilter);
                    receiver.registered = true;
                }

                zzb.e("BillingClient", "Starting in-app billing setup.");
                // The connection is created before binding and carries the state listener, so a
                // successful bind reports its result through it later rather than here.
                connectionProvider.serviceConnection = new BillingServiceConnection(connectionProvider, billingClientStateListener);

                Intent service = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                // setPackage limits resolution to the Play Store package.
                service.setPackage("com.android.vending");
                java.util.List<android.content.pm.ResolveInfo> intentServices =
                        connectionProvider.context.getPackageManager().queryIntentServices(service, 0);

                // No matching service on the device means no bind is tried at all.
                if (intentServices == null || intentServices.isEmpty()) {
                    connectionProvider.state = 0;
                    zzb.e("BillingClient", "Billing service unavailable on device.");
                    billingClientStateListener.onSetupFinished(BillingResults.unavailable);
                } else {
                    // Only the first resolved service is considered.
                    android.content.pm.ResolveInfo resolveInfo = intentServices.get(0);
                    if (resolveInfo.serviceInfo != null) {
                        String packageName = resolveInfo.serviceInfo.packageName;
                        String className = resolveInfo.serviceInfo.name;
                        // The package is checked again on the resolved service, and a null class
                        // name also counts as invalid.
                        if ("com.android.vending".equals(packageName) && className != null) {
                            ComponentName componentName = new ComponentName(packageName, className);
                            Intent serviceIntent = new Intent(service);
                            serviceIntent.setComponent(componentName);
                            serviceIntent.putExtra("playBillingLibraryVersion", connectionProvider.libraryVersion);

                            // BIND_AUTO_CREATE starts the service if it is not running; on success
                            // onCreate returns without calling the listener.
                            if (connectionProvider.context.bindService(serviceIntent, connectionProvider.serviceConnection, Context.BIND_AUTO_CREATE)) {
                                zzb.e("BillingClient", "Service was bonded successfully.");
                                return;
                            } else {
                                zzb.f("BillingClient", "Connection to Billing service is blocked.");
                            }
                        } else {
                            zzb.f("BillingClient", "The device doesn't have valid Play Store.");
                        }
                    }

                    // Reached when the bind is refused, the package is wrong, or serviceInfo is
                    // null; all three report unavailable and reset state to 0.
                    connectionProvider.state = 0;
                    zzb.e("BillingClient", "Billing service unavailable on device.");
                    billingClientStateListener.onSetupFinished(BillingResults.unavailable);
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions leave onCreate unchanged and unwrapped even though the override declares
            // none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
    }

    @Override
    public void onPause(LifecycleOwner owner) {
    }

    @Override
    public void onStop(LifecycleOwner owner) {
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so no throws clause is needed, and
        // the erased cast lets the original throwable propagate as is; the return value is never
        // produced.
        throw (T) thrown;
    }

    /** Starts the Play purchase flow for a listed product; its outcome is posted to error. */
    public final boolean purchase(Activity activity, Product product) {
        // Returns whatever iapManager.purchase returns.
        return iapManager.purchase(activity, product);
    }
}
