package app.widget.refresh;

/** The app component as the injector of Clock4Widget. */
public interface Clock4WidgetInjector {
}
