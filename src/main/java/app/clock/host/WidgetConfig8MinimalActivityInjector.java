package app.clock.host;

/** The activity component as the injector of WidgetConfig8MinimalActivity. */
public interface WidgetConfig8MinimalActivityInjector {
}
