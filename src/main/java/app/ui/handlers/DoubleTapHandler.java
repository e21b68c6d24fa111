/*
 * Double-tap listener for the screen saver that handles no taps. Each callback rejects a null
 * event and returns false, so the gesture detector treats every tap as unhandled.
 */
package app.ui.handlers;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.prilavex.braneza.ui.ScreenSaverActivity;

import intrinsics.IntrinsicChecksKt;

public final class DoubleTapHandler implements GestureDetector.OnDoubleTapListener {
    public final ScreenSaverActivity activity;

    public DoubleTapHandler(ScreenSaverActivity screenSaverActivity) {
        this.activity = screenSaverActivity;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        // Throws at once if a null event arrives, since the parameter is declared non-null. The
        // same check opens the other two callbacks.
        IntrinsicChecksKt.checkNotNullParameter(e, "e");
        return false;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        IntrinsicChecksKt.checkNotNullParameter(e, "e");
        return false;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        IntrinsicChecksKt.checkNotNullParameter(e, "e");
        return false;
    }
}
