package app.injection;

import android.app.Activity;

import app.caching.CachedProvider;
import app.component.ComponentMarker;
import app.provide.InstanceProvider;
import app.service.ServiceInjector;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Service-level scope created from an AppComponent; holds the cached helper provider.
 */
public final class ServiceComponent
        implements
        ServiceInjector,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        ComponentMarker {
  public final AppComponent appComponent;

  public final ServiceComponent serviceComponent;

  public InstanceProvider helperProvider;

  public ServiceComponent(AppComponent appComponent) {
    this.serviceComponent = this;
    this.appComponent = appComponent;
    // Runs after the fields are set, so the provider it builds can reach this component.
    initialize();
  }

  @SuppressWarnings("unchecked")
  private void initialize() {
    // Wrapped in CachedProvider so one RetainedState is handed out per ServiceComponent.
    this.helperProvider = CachedProvider.wrap(new HelperProvider());
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityComponentBuilder() {
      @Override
      public ActivityComponentBuilder activity(Activity activity) {
        return this;
      }

      @Override
      public dagger.hilt.android.components.ActivityComponent build() {
        return new ViewModelComponent(appComponent, serviceComponent);
      }
    };
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return (ActivityRetainedLifecycle) helperProvider.get();
  }

}
