package app.clock.ui;

/** The fragment component as the injector of Clock11Fragment. */
public interface Clock11FragmentInjector {
}
