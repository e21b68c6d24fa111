/*
 * Resets the settings by deleting a fixed list of keys in one editor batch, then refreshes the
 * clocks and the sheet's controls before closing the dialog.
 */
package app.settings;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import prefs.SettingsStore;

/**
 * The reset dialog's Yes: removes every value the settings sheet stores, so each falls back to
 * its default, lets the clocks reload, shows the defaults in the sheet and closes the dialog.
 */
public final class ResetConfirmListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final AlertDialog dialog;

    public ResetConfirmListener(SettingsFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SettingsStore store = fragment.getCommonRepository().settingsStore;
        // Every key the sheet writes must appear here, since a key left out keeps its saved value
        // after a reset; removing a key that was never stored changes nothing.
        String[] keys = {store.keyClockSize, store.keyFontStyle, store.keyHandStyle, store.keyScreenSaverMode,
                store.keyHideSlideToUnlockLabel, store.keyShowSecond, store.keyShowTailHand, store.keyShowHandMarker,
                store.keyShowDialerNumber, store.keyShowDigitalClock, store.keyShowDate, store.keyShowBattery,
                store.keyLabel, store.backgroundColorKey, store.keyDialerNumberColor, store.keySecondColor,
                store.keyMinuteHourColor, store.keyLabelColor, store.keyDigitalClockColor, store.keyDateColor,
                store.keyBatteryColor, store.keyBatteryLevelColor, store.planetPositionKey, store.keySpeakTime,
                store.keySpeakTimePeriodically, store.keySpeak12Hour, store.alarmStartTimeKey, store.alarmEndTimeKey,
                store.keyInterval5Minutes, store.keyInterval10Minutes, store.keyInterval15Minutes,
                store.keyInterval20Minutes, store.keyInterval25Minutes, store.keyInterval30Minutes,
                store.keyInterval45Minutes, store.keyInterval50Minutes, store.keyInterval1Hour};
        // One editor and one apply remove all keys together, so the in-memory preferences change
        // at once rather than key by key.
        SharedPreferences.Editor editor = store.preferences.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
        fragment.notifySettingsChanged();
        // Runs after apply, which has already cleared the in-memory values, so the sheet reads
        // back the defaults.
        fragment.applySavedSettings();
        dialog.dismiss();
    }
}
