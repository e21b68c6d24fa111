/*
 * Coroutine body that asks the manager's billing client to consume the purchase named by params.
 * The outcome goes to a ResultListener built with 1 and the manager. invoke builds a fresh task
 * through create and runs it at once.
 */
package billing;

import billingapi.BillingClientCore;
import billingapi.PurchaseTokenParams;
import intrinsics.IntrinsicChecksKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import listeners.ResultListener;

/** Consumes a purchase (so a one-time product can be bought again), off the main thread. */
public final class ConsumePurchaseTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingManager manager;
    public final PurchaseTokenParams params;

    public ConsumePurchaseTask(BillingManager manager, PurchaseTokenParams params, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
        this.params = params;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The result of invokeSuspend is returned as is; the value given to create is not used.
        return ((ConsumePurchaseTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ConsumePurchaseTask(manager, params, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed value is checked before any billing work is done.
        IntrinsicChecksKt.throwOnFailure(result);
        BillingClientCore client = manager.billingClient;
        // With no client set up, only a debug line is logged and nothing is consumed; Unit is
        // still returned.
        if (client == null) {
            manager.logDebug("Billing client is not Initialized!");
        } else {
            client.consumeAsync(params, new ResultListener(1, manager));
        }
        return Unit.INSTANCE;
    }
}
