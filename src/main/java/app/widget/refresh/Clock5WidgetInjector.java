package app.widget.refresh;

/** The app component as the injector of Clock5Widget. */
public interface Clock5WidgetInjector {
}
