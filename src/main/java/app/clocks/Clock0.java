package app.clocks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.utils.TypefaceManager;
import clock.settings.ClockSettings;

/** Draws clock design 0. */
public final class Clock0 {
    public final ClockSettings settings;
    public final TypefaceManager typefaceManager;
    public final ClockHands hands;

    public Clock0(ClockSettings settings, TypefaceManager typefaceManager, ClockHands hands) {
        this.settings = settings;
        this.typefaceManager = typefaceManager;
        this.hands = hands;
    }

    /** Renders the face into a square bitmap of the given size; called once a minute. */
    public void renderFace(Context context, Bitmap bitmap, int size) {
    }

    /** Draws the per-frame part of the face (the moving hands) at a size around a centre. */
    public void drawOverlay(Canvas canvas, int size, float cx, float cy) {
    }
}
