/*
 * Supplies a binding fragment with a lazily created Hilt component, a context wrapper built once
 * at attach, and a ViewModel factory passed through HiltSupport. Both onAttach overloads call
 * ensureHiltContext and then a one-time injection step guarded by injected; only the Activity
 * overload also checks that a repeat attach uses the same activity. getContext returns the wrapper
 * rather than the raw host context.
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
 * Binding base tied to Clock10Fragment and Clock10FragmentInjector through the casts in the injection
 * step; other subclasses fail at attach.
 */
public abstract class HiltClock10Fragment<B extends ViewBinding> extends ViewBindingFragment<B> implements ComponentHolder {
    /**
     * Doubles as the record of a previous attach, since it is set once and never cleared.
     */
    public ContextWrapper componentContext;
    public boolean getContextFixDisabled;
    /**
     * Stays null until generatedComponent is first called; volatile for the unlocked first check.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * When the framework's onAttach(Context) forwards to onAttach(Activity), this flag keeps the
     * second overload from repeating the casts.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Check if the activity is different from the activity the component was created with.
        ContextWrapper contextWrapper = componentContext;
        // A second attach to a different activity fails this check; the same activity passes.
        HiltSupport.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureHiltContext();

        if (!injected) {
            injected = true;
            // Nothing to inject; the casts check the component and fragment types.
            Clock10FragmentInjector component = (Clock10FragmentInjector) generatedComponent();
            Clock10Fragment fragment = (Clock10Fragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureHiltContext();
        if (!injected) {
            injected = true;
            Clock10FragmentInjector component = (Clock10FragmentInjector) generatedComponent();
            Clock10Fragment fragment = (Clock10Fragment) this;
            // Dereferencing the component makes a null result from generatedComponent fail at
            // attach.
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // The second null check inside the lock stops two racing threads from each
                    // creating a manager.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // HiltSupport.wrapViewModelFactory receives this fragment together with the framework
        // default factory.
        return HiltSupport.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureHiltContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            getContextFixDisabled = HiltSupport.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: detached with the flag false, super.getContext() is null and this returns null;
        // with the flag true it falls through and returns the wrapper made at first attach.
        if(super.getContext() == null && !getContextFixDisabled) return null;
        ensureHiltContext();
        return componentContext;
    }
}
