package app.clock.host;

/** The activity component as the injector of WidgetConfig1Activity. */
public interface WidgetConfig1ActivityInjector {
}
