package app.ui.handlers;

/** The activity component as the injector of ChangePositionActivity. */
public interface ChangePositionActivityInjector {
}
