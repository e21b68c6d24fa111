package app.widget.refresh;

/** The app component as the injector of Clock0Widget. */
public interface Clock0WidgetInjector {
}
