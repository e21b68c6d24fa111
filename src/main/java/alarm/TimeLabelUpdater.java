package alarm;

import databinding.DialogTimeSelectionBinding;
import timer.OnTimeChangedListener;

/** The range dial's listener: holds the dialog whose from/to labels the dial keeps up to date. */
public class TimeLabelUpdater implements OnTimeChangedListener {
    /**
     * Held for this listener's lifetime; the from and to labels are set through it.
     */
    public final DialogTimeSelectionBinding binding;

    public TimeLabelUpdater(DialogTimeSelectionBinding binding) {
        this.binding = binding;
    }
}
