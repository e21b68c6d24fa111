package app.clock.ui;

/** The fragment component as the injector of Clock3Fragment. */
public interface Clock3FragmentInjector {
}
