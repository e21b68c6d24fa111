/*
 * Attaches a Hilt component and context wrapper to a binding fragment whose concrete class must be
 * Clock8MinimalFragment and whose component must be a Clock8MinimalFragmentInjector; the casts in
 * the injection step throw ClassCastException otherwise. The component manager is created lazily
 * under double-checked locking, the context wrapper once per fragment in ensureHiltContext, and
 * the injection step once, guarded by injected. getContext, onGetLayoutInflater and the default
 * ViewModel factory all go through the wrapping.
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

public abstract class HiltClock8MinimalFragment<B extends ViewBinding> extends ViewBindingFragment<B> implements ComponentHolder {
    /**
     * Set on first attach and then reused for every later getContext call.
     */
    public ContextWrapper componentContext;
    public boolean getContextFixDisabled;
    /**
     * Volatile because generatedComponent reads it outside the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so whichever runs first performs the injection step.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Check if the activity is different from the activity the component was created with.
        ContextWrapper contextWrapper = componentContext;
        // Only this overload compares activities; onAttach(Context) skips the check.
        HiltSupport.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureHiltContext();

        if (!injected) {
            injected = true;
            // Nothing to inject; the casts check the component and fragment types.
            Clock8MinimalFragmentInjector component = (Clock8MinimalFragmentInjector) generatedComponent();
            Clock8MinimalFragment fragment = (Clock8MinimalFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureHiltContext();
        if (!injected) {
            injected = true;
            Clock8MinimalFragmentInjector component = (Clock8MinimalFragmentInjector) generatedComponent();
            Clock8MinimalFragment fragment = (Clock8MinimalFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone keeps the inflater's settings while replacing its context with the wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Re-checked inside the lock so concurrent first calls construct a single
                    // manager.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltSupport.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureHiltContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Captured together with the wrapper and not refreshed on later attaches.
            getContextFixDisabled = HiltSupport.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while the host context is null and the flag is false; otherwise it
        // returns the wrapper, building it first if needed.
        if(super.getContext() == null && !getContextFixDisabled) return null;
        ensureHiltContext();
        return componentContext;
    }
}
