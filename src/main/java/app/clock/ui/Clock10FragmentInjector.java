package app.clock.ui;

/** The fragment component as the injector of Clock10Fragment. */
public interface Clock10FragmentInjector {
}
