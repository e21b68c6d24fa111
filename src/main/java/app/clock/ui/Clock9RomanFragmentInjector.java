package app.clock.ui;

/** The fragment component as the injector of Clock9RomanFragment. */
public interface Clock9RomanFragmentInjector {
}
