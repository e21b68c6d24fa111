package app.clock.ui;

/** The fragment component as the injector of Clock5Fragment. */
public interface Clock5FragmentInjector {
}
