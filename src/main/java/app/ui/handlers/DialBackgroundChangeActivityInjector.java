package app.ui.handlers;

/** The activity component as the injector of DialBackgroundChangeActivity. */
public interface DialBackgroundChangeActivityInjector {
}
