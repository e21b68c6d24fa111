package app.clock.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.w0_2;

import ui.base.ViewBindingFragment;

/**
 * Binding base whose injection casts demand a Clock0Fragment subclass and a Clock0Component; any
 * other subclass fails with a ClassCastException at attach.
 */
public abstract class HiltBindingFragmentThree<B extends a2.a_2> extends ViewBindingFragment<B> implements ga.b_2 {
    public dagger.hilt.android.internal.managers.l_2 componentManager;
    public boolean contextReady;
    public volatile dagger.hilt.android.internal.managers.i_2 componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void K(Activity activity) {
        this.Y = true;
        // Check if the activity is different from the activity the component was created with.
        dagger.hilt.android.internal.managers.l_2 contextWrapper = componentManager;
        // The wrapper built on first attach is bound to that activity, so attaching to another one
        // trips this check.
        xb.a_2.k(contextWrapper == null || dagger.hilt.android.internal.managers.i_2.c(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initComponentManager();

        // The flag keeps injection to one run across both attach callbacks.
        if (!injected) {
            injected = true;
            // Nothing to inject; the casts check the component and fragment types.
            Clock0Component component = (Clock0Component) b();
            Clock0Fragment fragment = (Clock0Fragment) this;
            component.getClass();
        }
    }

    @Override
    public final void L(Context context) {
        super.L(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            Clock0Component component = (Clock0Component) b();
            Clock0Fragment fragment = (Clock0Fragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater R(Bundle savedInstanceState) {
        LayoutInflater inflater = super.R(savedInstanceState);
        // Wraps the inflater so inflated views resolve through this fragment's wrapper.
        return inflater.cloneInContext(new dagger.hilt.android.internal.managers.l_2(inflater, this));
    }

    @Override
    public final Object b() {
        // Volatile double-checked locking builds one holder, and later calls skip the lock.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new dagger.hilt.android.internal.managers.i_2(this);
                }
            }
        }
        return componentHolder.b();
    }

    @Override
    public final w0_2 f() {
        return xb.a_2.x(this, super.f());
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            Context context = super.x();
            componentManager = new dagger.hilt.android.internal.managers.l_2(context, this);
            contextReady = xb.a_2.C(super.x());
        }
    }

    @Override
    public final Context x() {
        // No wrapper is made while the host context is null, unless it was marked ready earlier.
        if(super.x() == null && !contextReady) return null;
        initComponentManager();
        return componentManager;
    }
}
