/*
 * Closes the screen saver when a swipe of type 1 or 2 arrives; any other positive type is ignored.
 */
package app.ui.handlers;

import android.view.View;

import com.prilavex.braneza.ui.ScreenSaverActivity;

import intrinsics.IntrinsicChecksKt;

public final class SwipeListener {
    public final ScreenSaverActivity activity;

    public SwipeListener(ScreenSaverActivity screenSaverActivity) {
        this.activity = screenSaverActivity;
    }

    public final void onSwipe(View v, int swipeType) {
        IntrinsicChecksKt.checkNotNullParameter(v, "v");
        if (swipeType == 0) {
            // Type 0 is not allowed and throws NullPointerException.
            throw null;
        }
        // Swipe types are 1-based; the first two close the screen saver.
        int ordinal = swipeType - 1;
        // For example, type 2 gives 1 and finishes the activity, while type 3 gives 2 and does
        // nothing.
        if (ordinal == 0 || ordinal == 1) {
            this.activity.finish();
        }
    }
}
