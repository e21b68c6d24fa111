/*
 * Activity-scope component in which one instance serves every activity injector interface it
 * lists, plus the view-model, fragment and view entry points. ActivityRetainedComponent creates
 * it, and it keeps its app and retained parents and passes them down. Fragment components get all
 * three references, view components get only the app component, and view-model factories get the
 * app and retained components. No method caches its result, so each call to viewModelFactory or to
 * a builder's build creates new objects.
 */
package app.injection;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.HashSet;

import app.clock.host.WidgetConfig0ActivityInjector;
import app.clock.host.WidgetConfig10ActivityInjector;
import app.clock.host.WidgetConfig11ActivityInjector;
import app.clock.host.WidgetConfig1ActivityInjector;
import app.clock.host.WidgetConfig2DigitalActivityInjector;
import app.clock.host.WidgetConfig3ActivityInjector;
import app.clock.host.WidgetConfig4ActivityInjector;
import app.clock.host.WidgetConfig5ActivityInjector;
import app.clock.host.WidgetConfig6ActivityInjector;
import app.clock.host.WidgetConfig7ActivityInjector;
import app.clock.host.WidgetConfig8MinimalActivityInjector;
import app.clock.host.WidgetConfig9RomanActivityInjector;
import app.component.ComponentMarker;
import app.factory.ViewModelFactoryEntryPoint;
import app.ui.handlers.MainActivityInjector;
import app.ui.handlers.DialBackgroundChangeActivityInjector;
import app.ui.handlers.ScreenSaverActivityInjector;
import app.ui.handlers.ChangePositionActivityInjector;
import app.viewmodel.ViewModelComponentFactory;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

/**
 * Holds its parent components by reference; every injector interface here is served by the same
 * instance, so screens and clock hosts share one activity-scope component.
 */
public final class ActivityScopeComponent
        implements
        MainActivityInjector,
        DialBackgroundChangeActivityInjector,
        ScreenSaverActivityInjector,
        ChangePositionActivityInjector,
        WidgetConfig0ActivityInjector,
        WidgetConfig10ActivityInjector,
        WidgetConfig11ActivityInjector,
        WidgetConfig1ActivityInjector,
        WidgetConfig2DigitalActivityInjector,
        WidgetConfig3ActivityInjector,
        WidgetConfig4ActivityInjector,
        WidgetConfig5ActivityInjector,
        WidgetConfig6ActivityInjector,
        WidgetConfig7ActivityInjector,
        WidgetConfig8MinimalActivityInjector,
        WidgetConfig9RomanActivityInjector,
        ViewModelFactoryEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint,
        dagger.hilt.android.components.ActivityComponent,
        ComponentMarker {
  public final AppComponent appComponent;

  /**
   * Passed into ViewModelComponentFactory and FragmentScopeComponent so those children reach the
   * same retained scope as this activity.
   */
  public final ActivityRetainedComponent activityRetainedComponent;

  public final ActivityScopeComponent activityScopeComponent;

  public ActivityScopeComponent(
      AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent) {
    // Self reference kept beside the parents so the shape matches AppComponent and
    // ActivityRetainedComponent, which also store themselves.
    this.activityScopeComponent = this;
    this.appComponent = appComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  /**
   * Builds a new factory on every call. FragmentScopeComponent calls this too, so fragments get a
   * factory with the same key set as their activity.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory viewModelFactory() {
    // Keys are the fully qualified view-model class names, fifteen in all.
    Object[] viewModelsKeys =
        new Object[] {
          "com.prilavex.braneza.viewmodels.ChangePositionViewModel",
          "com.prilavex.braneza.viewmodels.Clock0ViewModel",
          "com.prilavex.braneza.viewmodels.Clock10ViewModel",
          "com.prilavex.braneza.viewmodels.Clock11ViewModel",
          "com.prilavex.braneza.viewmodels.Clock1ViewModel",
          "com.prilavex.braneza.viewmodels.Clock2DigitalViewModel",
          "com.prilavex.braneza.viewmodels.Clock3ViewModel",
          "com.prilavex.braneza.viewmodels.Clock4ViewModel",
          "com.prilavex.braneza.viewmodels.Clock5ViewModel",
          "com.prilavex.braneza.viewmodels.Clock6ViewModel",
          "com.prilavex.braneza.viewmodels.Clock7ViewModel",
          "com.prilavex.braneza.viewmodels.Clock8MinimalViewModel",
          "com.prilavex.braneza.viewmodels.Clock9RomanViewModel",
          "com.prilavex.braneza.viewmodels.InAppViewModel",
          "com.prilavex.braneza.viewmodels.ScreenSaverViewModel"
        };
    // The key array is copied into a HashSet, so duplicate names would collapse; with the fifteen
    // distinct names the set holds 15 entries. ViewModelComponentFactory gets the app and retained
    // components, not this activity component.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(new HashSet(Arrays.asList(viewModelsKeys)), new ViewModelComponentFactory(appComponent, activityRetainedComponent));
  }

  /**
   * Returns a fresh anonymous builder on each call. Its fragment method ignores its argument and
   * returns the same builder, so calls can chain before build.
   */
  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    return new FragmentComponentBuilder() {
      @Override
      public FragmentComponentBuilder fragment(Fragment fragment) {
        return this;
      }

      @Override
      public dagger.hilt.android.components.FragmentComponent build() {
        // Every build yields a new FragmentScopeComponent, with no reuse between fragments.
        return new FragmentScopeComponent(appComponent, activityRetainedComponent, activityScopeComponent);
      }
    };
  }

  /**
   * Same pattern as the fragment builder: the view argument is dropped and build creates a new
   * ViewComponent.
   */
  @Override
  public ViewComponentBuilder viewComponentBuilder() {
    return new ViewComponentBuilder() {
      @Override
      public ViewComponentBuilder view(View view) {
        return this;
      }

      @Override
      public dagger.hilt.android.components.ViewComponent build() {
        // Only the app component is handed on, so views cannot reach retained or activity state
        // through this component.
        return new ViewComponent(appComponent);
      }
    };
  }
}
