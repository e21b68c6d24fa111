package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Finds a bound view by id, through androidx.viewbinding. */
public final class ViewFinder {
    private ViewFinder() {
    }

    /**
     * Returns null when no view under rootView has this id.
     */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
