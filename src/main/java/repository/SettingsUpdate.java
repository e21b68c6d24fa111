package repository;

import clock.settings.ClockSettings;
import messaging.SettingChangeEvent;
import messaging.EventDispatcher;

/** Reloads the clock settings under the repository lock and tells the clocks to redraw. */
public final class SettingsUpdate {
    public final CommonRepository repository;

    public SettingsUpdate(CommonRepository repository) {
        this.repository = repository;
    }

    public void dispatch() {
        ClockSettings settings = repository.clockSettings;
        // Locks on the repository object, so code that locks the same object waits until the whole
        // load is done.
        synchronized (repository) {
            settings.loadSettings();
        }
        // Posted after the load and outside the lock, so the clocks redraw from the new values.
        EventDispatcher.getDefault().post(SettingChangeEvent.SETTINGS_CHANGED);
    }
}
