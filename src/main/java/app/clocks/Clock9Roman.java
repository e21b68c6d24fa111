package app.clocks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import clock.settings.ClockSettings;

/** Draws clock design 9Roman. */
public final class Clock9Roman {
    public final ClockSettings settings;
    public final ClockHands hands;

    public Clock9Roman(ClockSettings settings, ClockHands hands) {
        this.settings = settings;
        this.hands = hands;
    }

    /** Renders the face into a square bitmap of the given size; called once a minute. */
    public void renderFace(Context context, Bitmap bitmap, int size) {
    }

    /** Draws the per-frame part of the face (the moving hands) at a size around a centre. */
    public void drawOverlay(Canvas canvas, int size, float cx, float cy) {
    }
}
