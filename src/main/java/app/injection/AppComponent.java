/*
 * Root, app-wide component that AppComponentBuilder creates from an AppModule and a ContextModule.
 * It exposes one InstanceProvider field per shared binding, and each is created with a number that
 * matches the case in SwitchingProvider that builds that type. SwitchingProvider resolves
 * dependencies by reading these same fields, so bindings reach each other only through this
 * object. Retained and service components are created on demand and keep a reference back here.
 */
package app.injection;

import android.app.Service;

import com.prilavex.braneza.App;

import java.util.Collections;
import java.util.Set;

import app.appcontext.ContextModule;
import app.compat.ProviderFactory;
import app.module.AppModule;
import app.provide.InstanceProvider;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

public final class AppComponent  extends ComponentBase{
  public final AppModule appModule;

  public final ContextModule contextModule;

  /**
   * Self reference captured by the builder lambdas, which hand it to ActivityRetainedComponent and
   * ServiceScopeComponent.
   */
  public final AppComponent self;

  public InstanceProvider sharedPreferences;

  public InstanceProvider settingsStore;

  public InstanceProvider clockSettings;

  public InstanceProvider appUpdateReviewManager;

  public InstanceProvider adConfig;

  public InstanceProvider adManager;

  public InstanceProvider speakManager;

  public InstanceProvider typefaceManager;

  public InstanceProvider clockHands;

  public InstanceProvider clockUtil;

  public InstanceProvider clock0;

  public InstanceProvider clock1;

  public InstanceProvider clock2Digital;

  public InstanceProvider clock3;

  public InstanceProvider clock4;

  public InstanceProvider clock5;

  public InstanceProvider clock6;

  public InstanceProvider clock7;

  public InstanceProvider clock8Minimal;

  public InstanceProvider clock9Roman;

  public InstanceProvider clock10;

  public InstanceProvider clock11;

  public InstanceProvider commonRepository;

  public InstanceProvider billingManager;

  /**
   * Twenty-four providers take the ids 0 to 23, each used exactly once, matching the cases of
   * SwitchingProvider. For example, id 2 is the case that opens SharedPreferences and id 1 wraps
   * those preferences in SettingsStore.
   */
  public AppComponent(AppModule appModule, ContextModule contextModule) {
    this.self = this;
    this.appModule = appModule;
    this.contextModule = contextModule;
    // Assignment order is not dependency order. SwitchingProvider reads sibling fields only inside
    // get, so all of them must be set before any get runs.
    sharedPreferences = ProviderFactory.switching(this,2);
    settingsStore = ProviderFactory.switching(this,1);
    clockSettings = ProviderFactory.switching(this,0);
    appUpdateReviewManager = ProviderFactory.switching(this,4);
    adConfig= ProviderFactory.switching(this,6);
    adManager = ProviderFactory.switching(this,5);
    speakManager=ProviderFactory.switching(this,7);
    typefaceManager=ProviderFactory.switching(this,8);
    clockHands=ProviderFactory.switching(this,9);
    clockUtil = ProviderFactory.switching(this,10);
    clock0 =ProviderFactory.switching(this,11);
    clock1 =ProviderFactory.switching(this,12);
    clock2Digital = ProviderFactory.switching(this,13);
    clock3 =ProviderFactory.switching(this,14);
    clock4 =ProviderFactory.switching(this,15);
    clock5 =ProviderFactory.switching(this,16);
    clock6= ProviderFactory.switching(this,17);
    clock7 =ProviderFactory.switching(this,18);
    clock8Minimal= ProviderFactory.switching(this,19);
    clock9Roman= ProviderFactory.switching(this,20);
    clock10 =ProviderFactory.switching(this,21);
    clock11= ProviderFactory.switching(this,22);
    commonRepository= ProviderFactory.switching(this,3);
    billingManager =ProviderFactory.switching(this,23);
  }

  @Override
  public void injectApp(App app) {
    // The application has no injected fields.
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // An immutable empty set, so this component contributes no value for that flag.
    return Collections.emptySet();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each build call creates a new ActivityRetainedComponent; none is cached here.
    return () -> new ActivityRetainedComponent(self);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceComponentBuilder() {
      @Override
      public ServiceComponentBuilder service(Service service) {
        return this;
      }

      @Override
      public dagger.hilt.android.components.ServiceComponent build() {
        // The service argument is ignored, and every build gives a new ServiceScopeComponent.
        return new ServiceScopeComponent(self);
      }
    };
  }
}
