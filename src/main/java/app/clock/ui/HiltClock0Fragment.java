/*
 * Gives a binding fragment a Hilt component, a wrapped context and a wrapped ViewModel factory.
 * generatedComponent builds a FragmentComponentManager on first use under double-checked locking.
 * Each attach calls ensureHiltContext, which builds the context wrapper once, and then runs an
 * injection step that the injected flag limits to one run. getContext and onGetLayoutInflater hand
 * out wrapped contexts.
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
 * Binding base whose injection casts demand a Clock0Fragment subclass and a Clock0FragmentInjector; any
 * other subclass fails with a ClassCastException at attach.
 */
public abstract class HiltClock0Fragment<B extends ViewBinding> extends ViewBindingFragment<B> implements ComponentHolder {
    /**
     * Built once by ensureHiltContext; a non-null value is also how onAttach(Activity) recognizes
     * a repeat attach.
     */
    public ContextWrapper componentContext;
    public boolean getContextFixDisabled;
    /**
     * Volatile so a thread that skips the synchronized block still sees a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards the injection step so it runs once even though both onAttach overloads carry it.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Check if the activity is different from the activity the component was created with.
        ContextWrapper contextWrapper = componentContext;
        // On first attach componentContext is null and the check passes; afterwards the new
        // activity must be the one the wrapper was built from.
        HiltSupport.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureHiltContext();

        if (!injected) {
            injected = true;
            // Nothing to inject; the casts check the component and fragment types.
            Clock0FragmentInjector component = (Clock0FragmentInjector) generatedComponent();
            Clock0Fragment fragment = (Clock0Fragment) this;
            // A null component throws NullPointerException here.
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureHiltContext();
        if (!injected) {
            injected = true;
            Clock0FragmentInjector component = (Clock0FragmentInjector) generatedComponent();
            Clock0Fragment fragment = (Clock0Fragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a FragmentComponentManager wrapper as their
        // context.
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
            // Read only here, from the host context present when the wrapper is first built.
            getContextFixDisabled = HiltSupport.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach the flag is still false, so a null host context yields null;
        // after detach the same holds unless the flag was set, in which case the existing wrapper
        // is returned.
        if(super.getContext() == null && !getContextFixDisabled) return null;
        ensureHiltContext();
        return componentContext;
    }
}
