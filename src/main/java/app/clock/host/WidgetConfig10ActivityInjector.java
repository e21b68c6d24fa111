package app.clock.host;

/** The activity component as the injector of WidgetConfig10Activity. */
public interface WidgetConfig10ActivityInjector {
}
