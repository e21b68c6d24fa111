/*
 * Holds the views of the clock position screen in final fields, filled once by the constructor, so
 * the screen reaches each view without looking it up again.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilavex.braneza.widget.ViewClock;

import binding.ViewBindingBase;

/** The views of activity_change_position: the size seek bar, the clock, Done and Reset. */
public final class ActivityChangePositionBinding implements ViewBindingBase {
    public final ConstraintLayout rootView;
    public final AppCompatSeekBar clockSizeSeekBar;
    public final ViewClock clockView;
    public final FloatingActionButton fbDone;
    public final FloatingActionButton fbReset;

    /**
     * Stores each reference exactly as given, with no lookup or null check; fbDone and fbReset
     * share a type, so passing them swapped still compiles.
     */
    public ActivityChangePositionBinding(ConstraintLayout rootView, AppCompatSeekBar clockSizeSeekBar, ViewClock clockView,
            FloatingActionButton fbDone, FloatingActionButton fbReset, int variant) {
        this.rootView = rootView;
        this.clockSizeSeekBar = clockSizeSeekBar;
        this.clockView = clockView;
        this.fbDone = fbDone;
        this.fbReset = fbReset;
    }

    /**
     * Returns the ConstraintLayout passed first to the constructor, not any of the child fields.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
