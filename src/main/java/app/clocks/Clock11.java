package app.clocks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;

import java.util.Calendar;

import app.utils.TypefaceManager;
import clock.settings.ClockSettings;

/** Draws clock design 11: diamonds, larger at the quarters, and quarter numbers. */
public final class Clock11 {
    public final ClockSettings settings;
    public final TypefaceManager typefaceManager;
    public final ClockHands hands;

    public Clock11(ClockSettings settings, TypefaceManager typefaceManager, ClockHands hands) {
        this.settings = settings;
        this.typefaceManager = typefaceManager;
        this.hands = hands;
    }

    /** Renders the face into a square bitmap of the given size; called once a minute. */
    public void renderFace(Context context, Bitmap bitmap, int size) {
        // Must come first because dial clears the bitmap.
        Canvas canvas = hands.dial(context, bitmap, size, 0.07f);
        float r = size / 2f;
        Typeface font = typefaceManager.getTypeface(settings.fontStyle);
        Calendar now = Calendar.getInstance();
        // 12 marks with skip 3 leave 8 small diamonds, at 1, 2, 4, 5, 7, 8, 10 and 11 o'clock.
        hands.marks(canvas, r, 12, 3, 0.78f, 0.9f, 0.04f, ClockHands.DIAMOND);
        // Count 4 places the large diamonds 90° apart, in the quarter gaps left above.
        hands.marks(canvas, r, 4, 0, 0.74f, 0.9f, 0.07f, ClockHands.DIAMOND);
        hands.numbers(canvas, r, ClockHands.QUARTERS, 0.64f, 0.14f, font);
        hands.info(canvas, r, font, now, true);
        // Hands are 10% longer and 20% narrower.
        hands.hands(canvas, r, now, 1.1f, 0.8f);
    }

    /** Draws the per-frame part of the face (the second hand) at a size around a centre. */
    public void drawOverlay(Canvas canvas, int size, float cx, float cy) {
        hands.second(canvas, size, cx, cy, 0.84f, 0.012f, true);
    }
}
