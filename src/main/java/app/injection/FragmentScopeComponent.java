package app.injection;

import app.component.ComponentMarker;
import app.factory.FragmentFactoryEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.settings.SettingsActivityInjector;
import app.settings.SettingsViewInjector;

import app.clock.ui.Clock0ActivityInjector;
import app.clock.ui.Clock10ActivityInjector;
import app.clock.ui.Clock11ActivityInjector;
import app.clock.ui.Clock1ActivityInjector;
import app.clock.ui.Clock2DigitalActivityInjector;
import app.clock.ui.Clock3ActivityInjector;
import app.clock.ui.Clock4ActivityInjector;
import app.clock.ui.Clock5ActivityInjector;
import app.clock.ui.Clock6ActivityInjector;
import app.clock.ui.Clock7ActivityInjector;
import app.clock.ui.Clock8MinimalActivityInjector;
import app.clock.ui.Clock9RomanActivityInjector;

/**
 * Fragment-scope injector for settings and all twelve clock fragments; it serves fragment
 * factories too.
 */
public final class FragmentScopeComponent
        implements
        SettingsActivityInjector,
        SettingsViewInjector,
        Clock0ActivityInjector,
        Clock10ActivityInjector,
        Clock11ActivityInjector,
        Clock1ActivityInjector,
        Clock2DigitalActivityInjector,
        Clock3ActivityInjector,
        Clock4ActivityInjector,
        Clock5ActivityInjector,
        Clock6ActivityInjector,
        Clock7ActivityInjector,
        Clock8MinimalActivityInjector,
        Clock9RomanActivityInjector,
        FragmentFactoryEntryPoint,
        dagger.hilt.android.components.FragmentComponent,
        ComponentMarker {
  public final AppComponent appComponent;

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

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return activityScopeComponent.viewModelFactory();
  }
}
