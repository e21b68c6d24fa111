package app.injection;

import app.caching.CachedProvider;
import app.component.ComponentMarker;
import app.provide.InstanceProvider;
import app.service.ServiceInjector;

/**
 * Service-level scope created from an AppComponent; holds the cached helper provider.
 */
public final class ServiceComponent
        implements
        ServiceInjector,
        dagger.hilt.android.internal.managers.a_2,
        dagger.hilt.android.internal.managers.f_2,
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

}
