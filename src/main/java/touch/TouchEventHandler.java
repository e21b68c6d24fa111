package touch;

import android.view.MotionEvent;

/** The touch handler a wallpaper service keeps for its engines, which hand it their touches. */
public interface TouchEventHandler {
    /**
     * Called with every touch the engine receives; the handler decides which gesture the touches
     * form.
     */
    void handleEvent(MotionEvent event);
}
