package app.clock.host;

/** The activity component as the injector of WidgetConfig2DigitalActivity. */
public interface WidgetConfig2DigitalActivityInjector {
}
