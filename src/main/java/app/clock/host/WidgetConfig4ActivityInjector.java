package app.clock.host;

/** The activity component as the injector of WidgetConfig4Activity. */
public interface WidgetConfig4ActivityInjector {
}
