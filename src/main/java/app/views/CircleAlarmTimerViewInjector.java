package app.views;

/** The view component as the injector of CircleAlarmTimerView. */
public interface CircleAlarmTimerViewInjector {
}
