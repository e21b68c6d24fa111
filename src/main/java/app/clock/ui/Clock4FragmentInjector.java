package app.clock.ui;

/** The fragment component as the injector of Clock4Fragment. */
public interface Clock4FragmentInjector {
}
