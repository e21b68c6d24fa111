package app.clock.ui;

/** The fragment component as the injector of Clock0Fragment. */
public interface Clock0FragmentInjector {
}
