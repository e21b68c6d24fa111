/*
 * Activity-retained level of the component tree. AppComponent creates one through its retained
 * builder, and this component in turn builds ActivityScopeComponent instances on request. The
 * retained lifecycle comes from HelperProvider behind a CachedProvider wrapper and is returned
 * through getActivityRetainedLifecycle.
 */
package app.injection;

import android.app.Activity;

import app.caching.CachedProvider;
import app.component.ComponentMarker;
import app.provide.InstanceProvider;
import app.service.ActivityRetainedMarker;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Activity-retained scope created from an AppComponent; holds the cached lifecycle provider.
 */
public final class ActivityRetainedComponent
        implements
        ActivityRetainedMarker,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        ComponentMarker {
  public final AppComponent appComponent;

  /**
   * Self reference that the anonymous activity builder passes to each ActivityScopeComponent as
   * its retained parent.
   */
  public final ActivityRetainedComponent activityRetainedComponent;

  public InstanceProvider retainedLifecycleProvider;

  public ActivityRetainedComponent(AppComponent appComponent) {
    this.activityRetainedComponent = this;
    this.appComponent = appComponent;
    initialize();
  }

  @SuppressWarnings("unchecked")
  private void initialize() {
    // Wrapped in CachedProvider so one RetainedLifecycleImpl is handed out per ActivityRetainedComponent.
    this.retainedLifecycleProvider = CachedProvider.wrap(new HelperProvider());
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityComponentBuilder() {
      @Override
      public ActivityComponentBuilder activity(Activity activity) {
        // The activity argument is not kept, so the returned builder carries no per-activity
        // state.
        return this;
      }

      @Override
      public dagger.hilt.android.components.ActivityComponent build() {
        // Each build makes a new ActivityScopeComponent that shares this component's parents.
        return new ActivityScopeComponent(appComponent, activityRetainedComponent);
      }
    };
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    // The cast holds because HelperProvider returns RetainedLifecycleImpl objects.
    return (ActivityRetainedLifecycle) retainedLifecycleProvider.get();
  }

}
