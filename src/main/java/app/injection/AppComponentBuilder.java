/*
 * Builder for AppComponent. The contextModule must be set before build, while a missing appModule
 * is replaced by new AppModule(0); each build returns a new component.
 */
package app.injection;

import app.appcontext.ContextModule;
import app.checks.Checks;
import app.module.AppModule;

public final class AppComponentBuilder {
  public AppModule appModule;

  public ContextModule contextModule;

  public void contextModule(ContextModule contextModule) {
    this.contextModule = contextModule;
  }

  public AppComponent build() {
    if (appModule == null) {
      this.appModule = new AppModule(0);
    }
    Checks.requireSet(contextModule, ContextModule.class);
    return new AppComponent(appModule, contextModule);
  }
}
