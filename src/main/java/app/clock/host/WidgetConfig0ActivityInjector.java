package app.clock.host;

/** The activity component as the injector of WidgetConfig0Activity. */
public interface WidgetConfig0ActivityInjector {
}
