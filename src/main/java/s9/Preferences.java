package s9;

import android.view.MotionEvent;

/** The touch handler a wallpaper service keeps for its engines, which hand it their touches. */
public interface Preferences {
    void handleEvent(MotionEvent event);
}
