package app.settings;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import databinding.DialogTimeSelectionBinding;
import prefs.SettingsStore;
import utils.ScreenUtils;

/**
 * The time range dialog's Save: stores the from and to times its labels show, lets the clocks
 * reload, schedules the spoken time again for the new range and closes the dialog.
 */
public final class TimeRangeSaveListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final DialogTimeSelectionBinding binding;
    public final AlertDialog dialog;

    public TimeRangeSaveListener(SettingsFragment fragment, DialogTimeSelectionBinding binding, AlertDialog dialog) {
        this.fragment = fragment;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SettingsStore settingsStore = fragment.getCommonRepository().settingsStore;
        // The times are stored exactly as the labels show them, so whatever reads these keys must
        // parse that same text format.
        settingsStore.preferences.edit()
                .putString(settingsStore.alarmStartTimeKey, binding.tvStartTime.getText().toString())
                .putString(settingsStore.alarmEndTimeKey, binding.tvEndTime.getText().toString())
                .apply();
        fragment.notifySettingsChanged();
        // This is rescheduled after the write. apply() updates memory at once, so the scheduler
        // already sees the new range.
        ScreenUtils.scheduleSpeakTime(fragment.requireActivity());
        dialog.dismiss();
    }
}
