package messaging;

/**
 * The one event the app posts on its EventBus: settings or clock position changed (the clocks
 * redraw), or a call is ringing (the screen saver closes).
 */
public enum SettingChangeEvent {
    /**
     * Posted as the constant itself; subscribers take SettingChangeEvent and tell the cases apart
     * by value.
     */
    SETTINGS_CHANGED,
    POSITION_CHANGED,
    CALL_RINGING
}
