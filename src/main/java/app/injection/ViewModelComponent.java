package app.injection;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.HashSet;

import app.clock.host.Clock0HostInjector;
import app.clock.host.Clock10HostInjector;
import app.clock.host.Clock11HostInjector;
import app.clock.host.Clock1HostInjector;
import app.clock.host.Clock2DigitalHostInjector;
import app.clock.host.Clock3HostInjector;
import app.clock.host.Clock4HostInjector;
import app.clock.host.Clock5HostInjector;
import app.clock.host.Clock6HostInjector;
import app.clock.host.Clock7HostInjector;
import app.clock.host.Clock8MinimalHostInjector;
import app.clock.host.Clock9RomanHostInjector;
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
 * instance, so screens and clock hosts share one view-model scope.
 */
public final class ViewModelComponent
        implements
        MainActivityInjector,
        DialBackgroundChangeActivityInjector,
        ScreenSaverActivityInjector,
        ChangePositionActivityInjector,
        Clock0HostInjector,
        Clock10HostInjector,
        Clock11HostInjector,
        Clock1HostInjector,
        Clock2DigitalHostInjector,
        Clock3HostInjector,
        Clock4HostInjector,
        Clock5HostInjector,
        Clock6HostInjector,
        Clock7HostInjector,
        Clock8MinimalHostInjector,
        Clock9RomanHostInjector,
        ViewModelFactoryEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint,
        dagger.hilt.android.components.ActivityComponent,
        ComponentMarker {
  public final AppComponent appComponent;

  public final ServiceComponent serviceComponent;

  public final ViewModelComponent viewModelComponent;

  public ViewModelComponent(
      AppComponent appComponent, ServiceComponent serviceComponent) {
    // Self reference kept beside the parents so the shape matches AppComponent and
    // ServiceComponent, which also store themselves.
    this.viewModelComponent = this;
    this.appComponent = appComponent;
    this.serviceComponent = serviceComponent;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory viewModelFactory() {
    // Keys are the fully qualified view-model class names, fifteen in all; the count passed to
    // FixedSet.construct below must equal the array length.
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
    // 15 is the key count; adding or removing a view model means updating both the array and this
    // number.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(new HashSet(Arrays.asList(viewModelsKeys)), new ViewModelComponentFactory(appComponent, serviceComponent));
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    return new FragmentComponentBuilder() {
      @Override
      public FragmentComponentBuilder fragment(Fragment fragment) {
        return this;
      }

      @Override
      public dagger.hilt.android.components.FragmentComponent build() {
        return new ActivityComponent(appComponent, serviceComponent, viewModelComponent);
      }
    };
  }

  @Override
  public ViewComponentBuilder viewComponentBuilder() {
    return new ViewComponentBuilder() {
      @Override
      public ViewComponentBuilder view(View view) {
        return this;
      }

      @Override
      public dagger.hilt.android.components.ViewComponent build() {
        return new ViewComponent(appComponent);
      }
    };
  }
}
