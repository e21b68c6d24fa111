package app.clock.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.w0_2;

import ui.base.ViewBindingFragment;

/**
 * Same lazy component and context wrapping as the other binding bases, but the injection casts
 * require the subclass to be Clock9RomanFragment and the component to be Clock9RomanComponent.
 */
public abstract class HiltBindingFragmentTwo<B extends a2.a_2> extends ViewBindingFragment<B> implements ga.b_2 {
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
        // Reattaching to a different activity fails here, because the existing wrapper still
        // points at the first one.
        xb.a_2.k(contextWrapper == null || dagger.hilt.android.internal.managers.i_2.c(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initComponentManager();

        // Guarded by a flag so the two attach paths inject at most once.
        if (!injected) {
            injected = true;
            // Nothing to inject; the casts check the component and fragment types.
            Clock9RomanComponent component = (Clock9RomanComponent) b();
            Clock9RomanFragment fragment = (Clock9RomanFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void L(Context context) {
        super.L(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            Clock9RomanComponent component = (Clock9RomanComponent) b();
            Clock9RomanFragment fragment = (Clock9RomanFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater R(Bundle savedInstanceState) {
        LayoutInflater inflater = super.R(savedInstanceState);
        // Views inflated through this inflater get the fragment's wrapper as their context.
        return inflater.cloneInContext(new dagger.hilt.android.internal.managers.l_2(inflater, this));
    }

    @Override
    public final Object b() {
        // Double-checked locking on the volatile holder; the inner check keeps a single holder
        // when threads race.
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
        // Returns null until a host context exists, unless an earlier context was marked ready.
        if(super.x() == null && !contextReady) return null;
        initComponentManager();
        return componentManager;
    }
}
