package app.clock.host;

/** The activity component as the injector of WidgetConfig11Activity. */
public interface WidgetConfig11ActivityInjector {
}
