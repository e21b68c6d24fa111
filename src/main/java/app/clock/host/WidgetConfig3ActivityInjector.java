package app.clock.host;

/** The activity component as the injector of WidgetConfig3Activity. */
public interface WidgetConfig3ActivityInjector {
}
