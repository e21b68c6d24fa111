package app.views;

/** The view component as the injector of ViewClock. */
public interface ViewClockInjector {
}
