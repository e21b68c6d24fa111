package app.widget.refresh;

/** The app component as the injector of Clock10Widget. */
public interface Clock10WidgetInjector {
}
