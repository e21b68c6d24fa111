package app.widget.refresh;

/** The app component as the injector of Clock2DigitalWidget. */
public interface Clock2DigitalWidgetInjector {
}
