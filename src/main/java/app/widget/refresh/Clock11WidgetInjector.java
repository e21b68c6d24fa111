package app.widget.refresh;

/** The app component as the injector of Clock11Widget. */
public interface Clock11WidgetInjector {
}
