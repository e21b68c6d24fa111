/*
 * Gives the clock fragment a lazily built Hilt component and a context wrapper. On attach, the
 * wrapper around the real context is built once and the component is fetched once; later attaches
 * must come from the same activity. getContext and the layout inflater hand out that wrapper, and
 * the default view model factory passes through HiltSupport.
 */
package app.clock.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import binding.ViewBindingBase;
import components.ComponentHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import injection.HiltSupport;
import ui.base.ViewBindingFragment;

/**
 * Hilt base class of {@link Clock4Fragment}: holds the fragment's component and wraps its
 * context and layout inflater.
 */
public abstract class HiltClock4Fragment<B extends ViewBindingBase> extends ViewBindingFragment<B>
    implements ComponentHolder {

  /**
   * Built by the first generatedComponent call; volatile so a thread that reads it non-null
   * outside the lock also sees it fully built.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public ContextWrapper componentContext;
  public boolean getContextFixDisabled;
  /**
   * Set before the component is fetched, so the block runs once per instance even when both
   * onAttach overloads run during one attach.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // A first attach passes because no wrapper exists yet; for example, detaching from activity A
    // and reattaching to A passes, while reattaching to activity B fails the check.
    HiltSupport.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureHiltContext();
    if (!injected) {
      injected = true;
      // Injection only checks the component and fragment types here.
      Clock4FragmentInjector component = (Clock4FragmentInjector) generatedComponent();
      Clock4Fragment fragment = (Clock4Fragment) this;
      component.getClass();
    }
  }

  /**
   * Unlike the Activity overload, this one checks nothing before building the wrapper.
   */
  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureHiltContext();
    if (!injected) {
      injected = true;
      Clock4FragmentInjector component = (Clock4FragmentInjector) generatedComponent();
      Clock4Fragment fragment = (Clock4Fragment) this;
      component.getClass();
    }
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone makes views inflated for this fragment see the Hilt wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Creates the component manager once and returns its component.
   */
  @Override
  @NonNull
  public final Object generatedComponent() {
    // The unlocked test skips locking once the manager exists, and the locked test stops two
    // threads from both creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltSupport.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * After the first call this does nothing, so the wrapper and the flag reflect the context
   * present at that call.
   */
  public final void ensureHiltContext() {
    if (componentContext == null) {
      Context parentContext = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
      getContextFixDisabled = HiltSupport.isGetContextFixDisabled(super.getContext());
    }
  }

  @Nullable
  @Override
  public final Context getContext() {
    // While detached with the flag off, null is returned instead of the cached wrapper.
    if (super.getContext() == null && !getContextFixDisabled) {
      return null;
    }
    ensureHiltContext();
    return componentContext;
  }
}
