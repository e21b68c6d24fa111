package app.clock.ui;

/** The fragment component as the injector of Clock6Fragment. */
public interface Clock6FragmentInjector {
}
