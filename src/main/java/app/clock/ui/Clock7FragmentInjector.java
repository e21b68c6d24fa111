package app.clock.ui;

/** The fragment component as the injector of Clock7Fragment. */
public interface Clock7FragmentInjector {
}
