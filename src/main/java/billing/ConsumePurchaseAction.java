/*
 * A coroutine body that sends an acknowledge request for one purchase token through the manager's
 * billing client. BillingManager.acknowledgePurchases launches it on a background dispatcher.
 * create and invoke follow the suspend-lambda protocol, so each run gets a fresh instance bound to
 * the same manager and purchase. Either the request's result or a fixed substitute code is
 * delivered to a ResultListener tied to the manager. The substitutes cover not ready, empty token,
 * unsupported, timeout and failure to start.
 */
package billing;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzb;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import billingapi.BillingClientCore;
import billingapi.BillingResponses;
import billingapi.BillingTask;
import billingapi.PurchaseTokenParams;

import listeners.ResultListener;

import intrinsics.IntrinsicChecksKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ConsumePurchaseAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingManager manager;
    public final Purchase purchase;

    public ConsumePurchaseAction(BillingManager billingManager, Purchase purchase, Continuation continuation) {
        super(2, continuation);
        this.manager = billingManager;
        this.purchase = purchase;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for the given continuation and runs it at once with Unit as its
        // input.
        return ((ConsumePurchaseAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConsumePurchaseAction(this.manager, this.purchase, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure.
        IntrinsicChecksKt.throwOnFailure(obj);
        BillingManager billingManager = this.manager;
        // A null client throws an uninitialized-property error rather than logging, as the
        // manager's own methods do.
        BillingClientCore client = billingManager.billingClient;
        if (client != null) {
            Purchase purchase = this.purchase;
            String purchaseToken = purchase.getPurchaseToken();
            if (purchaseToken != null) {
                PurchaseTokenParams params = new PurchaseTokenParams(0);
                params.purchaseToken = purchaseToken;
                // Reports the outcome of the request back to the manager
                ResultListener listener = new ResultListener(24, billingManager);
                // These checks run in order, and the first one that fails reports its fixed
                // response without contacting the service. For example, an empty token reports
                // INVALID_TOKEN even when acknowledge is unsupported.
                if (!client.isReady()) {
                    listener.onResult(BillingResponses.NOT_READY);
                } else if (TextUtils.isEmpty(params.getPurchaseToken())) {
                    zzb.f("BillingClient", "Please provide a valid purchase token.");
                    listener.onResult(BillingResponses.INVALID_TOKEN);
                } else if (!client.supportsAcknowledge) {
                    listener.onResult(BillingResponses.ACKNOWLEDGE_UNSUPPORTED);
                } else if (client.executeAsync(new BillingTask(client, params, listener, 0), 30000L, () -> listener.onResult(BillingResponses.TIMEOUT), client.callbackHandler()) == null) {
                    listener.onResult(client.connectionErrorResult());
                }
            } else {
                // A null token throws IllegalArgumentException inside the coroutine body.
                throw new IllegalArgumentException("Purchase token must be set");
            }
        } else {
            IntrinsicChecksKt.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        // Returns Unit as soon as the request has been started, without waiting for the listener.
        return Unit.INSTANCE;
    }
}
