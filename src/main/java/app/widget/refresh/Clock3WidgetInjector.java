package app.widget.refresh;

/** The app component as the injector of Clock3Widget. */
public interface Clock3WidgetInjector {
}
