package app.widget.refresh;

/** The app component as the injector of Clock7Widget. */
public interface Clock7WidgetInjector {
}
