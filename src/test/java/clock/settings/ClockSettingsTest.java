/*
 * Robolectric test that ClockSettings takes its values from the shared preferences behind a
 * SettingsStore and picks up new values only when loadSettings runs. One stored start time shows
 * through speakFromTime, getAlarmStartTime and the store's getStartTime, and one stored mode shows
 * through both screenSaverMode and getDisplayMode.
 */
package clock.settings;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class ClockSettingsTest {
    @Test
    public void aValueWrittenThroughTheStoreIsReadAfterReloadUnderEachOfItsNames() {
        Context context = RuntimeEnvironment.getApplication();
        SettingsStore store = new SettingsStore(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE));
        ClockSettings settings = new ClockSettings(context, store);
        // Before anything is written, the settings hold the clock size 100 and the start time
        // "10:01".
        assertEquals(100, settings.clockSize);
        assertEquals("10:01", settings.speakFromTime);

        // The preferences are edited directly and the settings object is not told, so the asserts
        // below pass only if loadSettings reads the values again.
        store.preferences.edit().putInt(store.keyClockSize, 73).putString(store.alarmStartTimeKey, "08:30")
                .putInt(store.keyScreenSaverMode, 2).apply();
        settings.loadSettings();

        assertEquals(73, settings.clockSize);
        assertEquals("08:30", settings.speakFromTime);
        assertEquals("08:30", settings.getAlarmStartTime());
        assertEquals("08:30", store.getStartTime());
        assertEquals(2, settings.screenSaverMode);
        assertEquals(2, settings.getDisplayMode());
    }
}
