package app.clock.host;

/** The activity component as the injector of WidgetConfig6Activity. */
public interface WidgetConfig6ActivityInjector {
}
