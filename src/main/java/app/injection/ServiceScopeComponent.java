package app.injection;

import app.component.ComponentMarker;
import app.braneza.draw.Clock0DrawInjector;
import app.braneza.draw.Clock10DrawInjector;
import app.braneza.draw.Clock11DrawInjector;
import app.braneza.draw.Clock1DrawInjector;
import app.braneza.draw.Clock2DigitalDrawInjector;
import app.braneza.draw.Clock3DrawInjector;
import app.braneza.draw.Clock4DrawInjector;
import app.braneza.draw.Clock5DrawInjector;
import app.braneza.draw.Clock6DrawInjector;
import app.braneza.draw.Clock7DrawInjector;
import app.braneza.draw.Clock8MinimalDrawInjector;
import app.braneza.draw.Clock9RomanDrawInjector;
import app.braneza.draw.ServiceEntryPoint;

/**
 * Service-scope injector for every clock wallpaper service and the service entry point; it depends only
 * on AppComponent.
 */
public final class ServiceScopeComponent
        implements
        Clock0DrawInjector,
        Clock10DrawInjector,
        Clock11DrawInjector,
        Clock1DrawInjector,
        Clock2DigitalDrawInjector,
        Clock3DrawInjector,
        Clock4DrawInjector,
        Clock5DrawInjector,
        Clock6DrawInjector,
        Clock7DrawInjector,
        Clock8MinimalDrawInjector,
        Clock9RomanDrawInjector,
        ServiceEntryPoint,
        dagger.hilt.android.components.ServiceComponent,
        ComponentMarker {
  public final AppComponent appComponent;

  public ServiceScopeComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
  }
}
