package app.ui.handlers;

/** The activity component as the injector of ScreenSaverActivity. */
public interface ScreenSaverActivityInjector {
}
