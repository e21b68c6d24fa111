package app.clock.ui;

/** The fragment component as the injector of Clock8MinimalFragment. */
public interface Clock8MinimalFragmentInjector {
}
