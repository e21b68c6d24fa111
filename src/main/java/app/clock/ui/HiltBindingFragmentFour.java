package app.clock.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.w0_2;

import ui.base.ViewBindingFragment;

/**
 * Binding base tied to Clock10Fragment and Clock10Component through the casts in the injection
 * step; other subclasses fail at attach.
 */
public abstract class HiltBindingFragmentFour<B extends a2.a_2> extends ViewBindingFragment<B> implements ga.b_2 {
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
        // A second attach to a different activity fails here, because the cached wrapper still
        // refers to the first one.
        xb.a_2.k(contextWrapper == null || dagger.hilt.android.internal.managers.i_2.c(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initComponentManager();

        // Runs once; the flag is shared by both attach callbacks.
        if (!injected) {
            injected = true;
            // Nothing to inject; the casts check the component and fragment types.
            Clock10Component component = (Clock10Component) b();
            Clock10Fragment fragment = (Clock10Fragment) this;
            component.getClass();
        }
    }

    @Override
    public final void L(Context context) {
        super.L(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            Clock10Component component = (Clock10Component) b();
            Clock10Fragment fragment = (Clock10Fragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater R(Bundle savedInstanceState) {
        LayoutInflater inflater = super.R(savedInstanceState);
        // Inflated views receive a wrapper bound to this fragment instead of the bare host
        // context.
        return inflater.cloneInContext(new dagger.hilt.android.internal.managers.l_2(inflater, this));
    }

    @Override
    public final Object b() {
        // Double-checked locking; the volatile field publishes the holder safely to other threads.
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
        // Before attach this returns null so that no wrapper is built around a missing context.
        if(super.x() == null && !contextReady) return null;
        initComponentManager();
        return componentManager;
    }
}
