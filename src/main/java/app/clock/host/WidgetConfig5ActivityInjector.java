package app.clock.host;

/** The activity component as the injector of WidgetConfig5Activity. */
public interface WidgetConfig5ActivityInjector {
}
