package app.widget.refresh;

/** The app component as the injector of Clock1Widget. */
public interface Clock1WidgetInjector {
}
