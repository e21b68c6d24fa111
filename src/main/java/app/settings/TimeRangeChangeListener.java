package app.settings;

import alarm.TimeLabelUpdater;
import databinding.DialogTimeSelectionBinding;

/** The settings sheet's range dial listener: the dial shows its times in this dialog's labels. */
public final class TimeRangeChangeListener extends TimeLabelUpdater {
    public TimeRangeChangeListener(DialogTimeSelectionBinding binding) {
        super(binding);
    }
}
