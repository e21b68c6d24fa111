package app.injection;

import app.component.ComponentMarker;
import app.factory.FragmentFactoryEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.settings.SettingsFragmentInjector;
import app.settings.PurchaseDialogInjector;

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
 * Activity-scope injector for settings and all twelve clock activities; it serves fragment
 * factories too.
 */
public final class ActivityComponent
        implements
        SettingsFragmentInjector,
        PurchaseDialogInjector,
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

  public final ViewModelComponent viewModelComponent;

  /**
   * The service component is accepted but not stored; only the app and view-model components are
   * kept.
   */
  public ActivityComponent(
      AppComponent appComponent,
      ServiceComponent serviceComponent,
      ViewModelComponent viewModelComponent) {
    this.appComponent = appComponent;
    this.viewModelComponent = viewModelComponent;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return viewModelComponent.viewModelFactory();
  }
}
