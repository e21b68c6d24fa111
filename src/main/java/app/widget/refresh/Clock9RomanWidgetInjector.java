package app.widget.refresh;

/** The app component as the injector of Clock9RomanWidget. */
public interface Clock9RomanWidgetInjector {
}
