/*
 * Gathers the dial background screen's root, banner container, clock image, list and toolbar into
 * one object, set once by the constructor.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import binding.ViewBindingBase;

/** The views of activity_dial_background_change. */
public final class ActivityDialBackgroundChangeBinding implements ViewBindingBase {
    public final ConstraintLayout root;
    public final FrameLayout frBanner;
    public final AppCompatImageView ivClock;
    public final RecyclerView rvPlanets;
    public final MaterialToolbar toolbar;

    /**
     * Keeps each argument in the field of the same name; nothing is inflated or found here, so the
     * caller must have the views before building this.
     */
    public ActivityDialBackgroundChangeBinding(ConstraintLayout root, FrameLayout frBanner, AppCompatImageView ivClock, RecyclerView rvPlanets,
            MaterialToolbar toolbar) {
        this.root = root;
        this.frBanner = frBanner;
        this.ivClock = ivClock;
        this.rvPlanets = rvPlanets;
        this.toolbar = toolbar;
    }

    /**
     * Returns root, the constructor's first argument.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
