/*
 * Feeds each touch to a GestureDetector that reports back to this listener; only a double tap
 * triggers the action, other gestures keep the default listener's behaviour.
 */
package touch;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.functions.Function0;

/** Watches touches for a double tap, which runs the given action. */
public final class TouchHandler extends GestureDetector.SimpleOnGestureListener implements TouchEventHandler {
    public final GestureDetector detector;
    public final Function0 action;

    public TouchHandler(Context context, Function0 action) {
        this.action = action;
        this.detector = new GestureDetector(context, this);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        action.invoke();
        return true;
    }

    @Override
    public void handleEvent(MotionEvent event) {
        // The detector's result is dropped, since handleEvent returns nothing.
        detector.onTouchEvent(event);
    }
}
