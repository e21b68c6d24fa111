package app.clocks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.utils.TypefaceManager;
import clock.settings.ClockSettings;

/** Draws clock design 2Digital. */
public final class Clock2Digital {
    public final ClockSettings settings;
    public final TypefaceManager typefaceManager;
    public final ClockHands hands;

    public Clock2Digital(ClockSettings settings, TypefaceManager typefaceManager, ClockHands hands) {
        this.settings = settings;
        this.typefaceManager = typefaceManager;
        this.hands = hands;
    }

    /** Renders the face into a square bitmap of the given size; called once a minute. */
    public void renderFace(Context context, Bitmap bitmap, int size) {
    }
}
