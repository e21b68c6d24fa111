/*
 * Wraps a binding fragment's context and inflater for Hilt and supplies a generated component on
 * demand. Attaching goes through ensureHiltContext and then a cast-only injection step that
 * injected limits to one run per fragment; the Activity overload also asserts that a repeat attach
 * uses the activity the wrapper came from. getContext prefers the wrapper, falling back to null
 * while no host context exists and the fix flag is off.
 */
package app.clock.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import components.ComponentHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import injection.HiltSupport;

import ui.base.ViewBindingFragment;

/**
 * Same lazy component and context wrapping as the other binding bases, but the injection casts
 * require the subclass to be Clock9RomanFragment and the component to be Clock9RomanFragmentInjector.
 */
public abstract class HiltClock9RomanFragment<B extends ViewBinding> extends ViewBindingFragment<B> implements ComponentHolder {
    /**
     * Null until ensureHiltContext runs; once set it is kept for the fragment's whole life.
     */
    public ContextWrapper componentContext;
    /**
     * False until the wrapper is built; decides whether getContext may return the wrapper while no
     * host context exists.
     */
    public boolean getContextFixDisabled;
    /**
     * Written once inside the lock; volatile so the unlocked null check is reliable across
     * threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Stays true after the first attach, so a re-attach skips the casts.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Check if the activity is different from the activity the component was created with.
        ContextWrapper contextWrapper = componentContext;
        // With no wrapper yet the check passes; later, findActivity on the stored wrapper must
        // return this same activity.
        HiltSupport.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureHiltContext();

        if (!injected) {
            injected = true;
            // Nothing to inject; the casts check the component and fragment types.
            Clock9RomanFragmentInjector component = (Clock9RomanFragmentInjector) generatedComponent();
            Clock9RomanFragment fragment = (Clock9RomanFragment) this;
            // Throws NullPointerException if generatedComponent returned null.
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureHiltContext();
        if (!injected) {
            injected = true;
            Clock9RomanFragmentInjector component = (Clock9RomanFragmentInjector) generatedComponent();
            Clock9RomanFragment fragment = (Clock9RomanFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation through this clone therefore sees the wrapped context instead of the plain
        // one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Every call after the first goes straight to the existing manager.
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework default factory is passed through HiltSupport together with this fragment.
        return HiltSupport.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureHiltContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read from the host context as it was when the wrapper was created.
            getContextFixDisabled = HiltSupport.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: after detach with the flag off this returns null even though a wrapper exists;
        // with it on, ensureHiltContext does nothing and the old wrapper is returned.
        if(super.getContext() == null && !getContextFixDisabled) return null;
        ensureHiltContext();
        return componentContext;
    }
}
