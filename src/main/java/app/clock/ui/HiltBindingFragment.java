package app.clock.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.w0_2;

import ui.base.ViewBindingFragment;

/**
 * Base for a Hilt-style fragment whose component is built lazily and whose context is a wrapper
 * around the host context. Subclasses must be Clock8MinimalFragment, since the injection step
 * casts this to that type.
 */
public abstract class HiltBindingFragment<B extends a2.a_2> extends ViewBindingFragment<B> implements ga.b_2 {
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
        // A retained fragment reattached to a new activity would keep a wrapper around the old
        // one, so any other activity fails this check.
        xb.a_2.k(contextWrapper == null || dagger.hilt.android.internal.managers.i_2.c(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initComponentManager();

        // The flag makes injection run once even though both attach callbacks reach this block.
        if (!injected) {
            injected = true;
            // Nothing to inject; the casts check the component and fragment types.
            Clock8MinimalComponent component = (Clock8MinimalComponent) b();
            Clock8MinimalFragment fragment = (Clock8MinimalFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void L(Context context) {
        super.L(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            Clock8MinimalComponent component = (Clock8MinimalComponent) b();
            Clock8MinimalFragment fragment = (Clock8MinimalFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater R(Bundle savedInstanceState) {
        LayoutInflater inflater = super.R(savedInstanceState);
        // The inflater is cloned around a wrapper bound to this fragment, so views it inflates see
        // the fragment's context.
        return inflater.cloneInContext(new dagger.hilt.android.internal.managers.l_2(inflater, this));
    }

    @Override
    public final Object b() {
        // Double-checked locking: the volatile field lets the unlocked read skip the lock once
        // set, and the second check stops two threads each building a holder.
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
        // Before attach there is no host context, so this returns null instead of building a
        // wrapper around null.
        if(super.x() == null && !contextReady) return null;
        initComponentManager();
        return componentManager;
    }
}
