package app.clock.host;

/** The activity component as the injector of WidgetConfig9RomanActivity. */
public interface WidgetConfig9RomanActivityInjector {
}
