/*
 * Turns a one-argument Kotlin function into a LiveData Observer, passing each value given to
 * onChanged straight to that function. equals and hashCode both use the wrapped function. So two
 * wrappers around the same function count as the same observer, which matters when an observer is
 * found again to be removed.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import intrinsics.IntrinsicChecksKt;
import kotlin.jvm.internal.FunctionAdapter;

public final class CallbackWrapper implements Observer<Object>, FunctionAdapter {
    public final int variant;
    public final Function1 callback;

    public CallbackWrapper(int variant, Function1 function) {
        this.variant = variant;
        this.callback = function;
    }

    @Override
    public final boolean equals(Object other) {
        // Any object that is both an Observer and a FunctionAdapter is compared by the function it
        // wraps, whatever its class.
        if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
            return false;
        }
        return IntrinsicChecksKt.areEqual(this.callback, ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final int hashCode() {
        // Hashes the wrapped function, which agrees with equals, so wrappers that are equal always
        // give the same hash.
        return this.callback.hashCode();
    }

    @Override
    public final void onChanged(Object p0) {
        // Any value, null included, goes to the function as it is; no casting or checks happen
        // here.
        this.callback.invoke(p0);
    }
}
