package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilavex.braneza.widget.ViewClock;

import binding.ViewBindingBase;

/**
 * The views of activity_change_position: the size seek bar (secondView), the clock (thirdView,
 * also read as viewClock), Done (fourthView), Reset (fifthView) and the root again (sixthView).
 */
public final class Clock11Component implements ViewBindingBase {
    public final ConstraintLayout rootView;
    public final AppCompatSeekBar secondView;
    public final ViewClock thirdView;
    public final ViewClock viewClock;
    public final FloatingActionButton fourthView;
    public final FloatingActionButton fifthView;
    public final ConstraintLayout sixthView;

    public Clock11Component(ConstraintLayout rootView, AppCompatSeekBar secondView, ViewClock thirdView,
            FloatingActionButton fourthView, FloatingActionButton fifthView, ConstraintLayout sixthView, int variant) {
        this.rootView = rootView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.viewClock = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
