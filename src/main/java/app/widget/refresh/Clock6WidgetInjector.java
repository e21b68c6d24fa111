package app.widget.refresh;

/** The app component as the injector of Clock6Widget. */
public interface Clock6WidgetInjector {
}
