package app.clock.host;

/** The activity component as the injector of WidgetConfig7Activity. */
public interface WidgetConfig7ActivityInjector {
}
