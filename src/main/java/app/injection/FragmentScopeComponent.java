/*
 * Fragment-level component that ActivityScopeComponent's fragment builder creates, one per build
 * call. It keeps references to the app and activity-scope components. It answers view-model
 * factory requests by delegating to the activity scope, so a fragment gets the same fifteen-key
 * set and parent components as its activity.
 */
package app.injection;

import app.component.ComponentMarker;
import app.factory.FragmentFactoryEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.settings.SettingsFragmentInjector;
import app.settings.PurchaseDialogInjector;

import app.clock.ui.Clock0FragmentInjector;
import app.clock.ui.Clock10FragmentInjector;
import app.clock.ui.Clock11FragmentInjector;
import app.clock.ui.Clock1FragmentInjector;
import app.clock.ui.Clock2DigitalFragmentInjector;
import app.clock.ui.Clock3FragmentInjector;
import app.clock.ui.Clock4FragmentInjector;
import app.clock.ui.Clock5FragmentInjector;
import app.clock.ui.Clock6FragmentInjector;
import app.clock.ui.Clock7FragmentInjector;
import app.clock.ui.Clock8MinimalFragmentInjector;
import app.clock.ui.Clock9RomanFragmentInjector;

/**
 * Fragment-scope injector for settings and all twelve clock fragments; it serves fragment
 * factories too.
 */
public final class FragmentScopeComponent
        implements
        SettingsFragmentInjector,
        PurchaseDialogInjector,
        Clock0FragmentInjector,
        Clock10FragmentInjector,
        Clock11FragmentInjector,
        Clock1FragmentInjector,
        Clock2DigitalFragmentInjector,
        Clock3FragmentInjector,
        Clock4FragmentInjector,
        Clock5FragmentInjector,
        Clock6FragmentInjector,
        Clock7FragmentInjector,
        Clock8MinimalFragmentInjector,
        Clock9RomanFragmentInjector,
        FragmentFactoryEntryPoint,
        dagger.hilt.android.components.FragmentComponent,
        ComponentMarker {
  public final AppComponent appComponent;

  /**
   * The parent this class reads, via getHiltInternalFactoryFactory.
   */
  public final ActivityScopeComponent activityScopeComponent;

  /**
   * The retained component is accepted but not stored; only the app and activity-scope components are
   * kept.
   */
  public FragmentScopeComponent(
      AppComponent appComponent,
      ActivityRetainedComponent activityRetainedComponent,
      ActivityScopeComponent activityScopeComponent) {
    this.appComponent = appComponent;
    this.activityScopeComponent = activityScopeComponent;
  }

  /**
   * Each call makes a new factory, since viewModelFactory on the activity scope builds a fresh key
   * set and ViewModelComponentFactory every time rather than returning a stored one.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return activityScopeComponent.viewModelFactory();
  }
}
