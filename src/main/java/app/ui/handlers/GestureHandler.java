/*
 * Gesture listener that acts on no gesture. Each callback checks its event arguments for null, and
 * each one that returns a boolean returns false, so the detector reports nothing as handled.
 */
package app.ui.handlers;

import android.view.GestureDetector;
import android.view.MotionEvent;

import intrinsics.IntrinsicChecksKt;

public final class GestureHandler implements GestureDetector.OnGestureListener {
    @Override
    public final boolean onDown(MotionEvent e) {
        IntrinsicChecksKt.checkNotNullParameter(e, "e");
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Only e2 is checked. The platform may pass null for e1, the starting event, so it is left
        // alone.
        IntrinsicChecksKt.checkNotNullParameter(e2, "e2");
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        IntrinsicChecksKt.checkNotNullParameter(e, "e");
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        IntrinsicChecksKt.checkNotNullParameter(e2, "e2");
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent e) {
        // This callback and onLongPress return nothing and do nothing beyond the null check.
        IntrinsicChecksKt.checkNotNullParameter(e, "e");
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        IntrinsicChecksKt.checkNotNullParameter(e, "e");
        return false;
    }
}
