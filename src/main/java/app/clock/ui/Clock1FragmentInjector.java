package app.clock.ui;

/** The fragment component as the injector of Clock1Fragment. */
public interface Clock1FragmentInjector {
}
