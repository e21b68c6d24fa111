/*
 * Bundles a ConstraintLayout root with Cancel and Save buttons, a CircleAlarmTimerView and two
 * text views, all final and set once in the constructor.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.prilavex.braneza.widget.CircleAlarmTimerView;

import binding.ViewBindingBase;

/** The views of dialog_timeselection that the spoken-time range dialog binds. */
public final class DialogTimeSelectionBinding implements ViewBindingBase {
    public final ConstraintLayout rootView;
    public final MaterialButton btnCancel;
    public final MaterialButton btnSave;
    public final CircleAlarmTimerView timeSelectionView;
    public final AppCompatTextView tvEndTime;
    public final AppCompatTextView tvStartTime;

    /**
     * tvEndTime comes before tvStartTime in both the parameters and the fields, alphabetical
     * rather than start then end, so callers must pass the end view first; the two share a type,
     * so a swap compiles.
     */
    public DialogTimeSelectionBinding(ConstraintLayout rootView, MaterialButton btnCancel, MaterialButton btnSave,
            CircleAlarmTimerView timeSelectionView, AppCompatTextView tvEndTime, AppCompatTextView tvStartTime) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.timeSelectionView = timeSelectionView;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
    }

    /**
     * Returns rootView unchanged.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
