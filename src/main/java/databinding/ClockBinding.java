/*
 * Binds one clock page: inflate builds the layout and finds its image, and getRoot returns the
 * page's FrameLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.prilavex.braneza.R;

import binding.ViewBindingBase;

/** The views of the clock layout: one clock page of the pager. */
public final class ClockBinding implements ViewBindingBase {
    public final FrameLayout rootView;
    public final AppCompatImageView clockImage;

    public ClockBinding(FrameLayout rootView, AppCompatImageView clockImage) {
        this.rootView = rootView;
        this.clockImage = clockImage;
    }

    public static ClockBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false the page is not added to parent; parent only supplies layout
        // params, and adding the view is left to the caller.
        View root = inflater.inflate(R.layout.clock, parent, false);
        // The cast expects the layout's root to be a FrameLayout; if no view has the clockImage
        // id, the field is null.
        return new ClockBinding((FrameLayout) root, root.findViewById(R.id.clockImage));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
