package app.clock.ui;

/** The fragment component as the injector of Clock2DigitalFragment. */
public interface Clock2DigitalFragmentInjector {
}
