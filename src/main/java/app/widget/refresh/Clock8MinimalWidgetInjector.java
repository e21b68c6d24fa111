package app.widget.refresh;

/** The app component as the injector of Clock8MinimalWidget. */
public interface Clock8MinimalWidgetInjector {
}
