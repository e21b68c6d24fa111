/*
 * Service-level component. Each build on AppComponent's service builder creates a new instance
 * that holds only the app component. One instance serves all thirteen service injector interfaces
 * it lists and Hilt's ServiceComponent, and it defines no methods of its own.
 */
package app.injection;

import app.component.ComponentMarker;
import app.braneza.draw.Clock0ServiceInjector;
import app.braneza.draw.Clock10ServiceInjector;
import app.braneza.draw.Clock11ServiceInjector;
import app.braneza.draw.Clock1ServiceInjector;
import app.braneza.draw.Clock2DigitalServiceInjector;
import app.braneza.draw.Clock3ServiceInjector;
import app.braneza.draw.Clock4ServiceInjector;
import app.braneza.draw.Clock5ServiceInjector;
import app.braneza.draw.Clock6ServiceInjector;
import app.braneza.draw.Clock7ServiceInjector;
import app.braneza.draw.Clock8MinimalServiceInjector;
import app.braneza.draw.Clock9RomanServiceInjector;
import app.braneza.draw.WidgetAndScreenSaverServiceInjector;

/**
 * Service-scope injector for every clock wallpaper service and the service entry point; it depends only
 * on AppComponent.
 */
public final class ServiceScopeComponent
        implements
        Clock0ServiceInjector,
        Clock10ServiceInjector,
        Clock11ServiceInjector,
        Clock1ServiceInjector,
        Clock2DigitalServiceInjector,
        Clock3ServiceInjector,
        Clock4ServiceInjector,
        Clock5ServiceInjector,
        Clock6ServiceInjector,
        Clock7ServiceInjector,
        Clock8MinimalServiceInjector,
        Clock9RomanServiceInjector,
        WidgetAndScreenSaverServiceInjector,
        dagger.hilt.android.components.ServiceComponent,
        ComponentMarker {
  /**
   * The only state; services reach app-wide providers, such as the clock bindings, through this
   * reference.
   */
  public final AppComponent appComponent;

  public ServiceScopeComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
  }
}
