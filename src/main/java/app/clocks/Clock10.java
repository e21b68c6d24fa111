package app.clocks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;

import java.util.Calendar;

import app.utils.TypefaceManager;
import clock.settings.ClockSettings;

/** Draws clock design 10: a railway track of minutes with hour bars. */
public final class Clock10 {
    public final ClockSettings settings;
    public final TypefaceManager typefaceManager;
    public final ClockHands hands;

    public Clock10(ClockSettings settings, TypefaceManager typefaceManager, ClockHands hands) {
        this.settings = settings;
        this.typefaceManager = typefaceManager;
        this.hands = hands;
    }

    /** Renders the face into a square bitmap of the given size; called once a minute. */
    public void renderFace(Context context, Bitmap bitmap, int size) {
        // Must come first because dial clears the bitmap.
        Canvas canvas = hands.dial(context, bitmap, size, 0.05f);
        float r = size / 2f;
        Typeface font = typefaceManager.getTypeface(settings.fontStyle);
        Calendar now = Calendar.getInstance();
        // This ring and the next one bound the track. The minute ticks below span exactly 0.84 to
        // 0.92 between them.
        hands.ring(canvas, r, 0.92f, 0.008f);
        hands.ring(canvas, r, 0.84f, 0.008f);
        // Skipping every fifth leaves 48 ticks. The hour bars take the 12 gaps and reach further
        // in, to 0.78.
        hands.marks(canvas, r, 60, 5, 0.84f, 0.92f, 0.008f, ClockHands.LINE);
        hands.marks(canvas, r, 12, 0, 0.78f, 0.92f, 0.04f, ClockHands.BAR);
        hands.numbers(canvas, r, ClockHands.ARABIC, 0.64f, 0.13f, font);
        hands.info(canvas, r, font, now, true);
        // Hands keep the base length but are 20% wider.
        hands.hands(canvas, r, now, 1f, 1.2f);
    }

    /** Draws the per-frame part of the face (the second hand) at a size around a centre. */
    public void drawOverlay(Canvas canvas, int size, float cx, float cy) {
        hands.second(canvas, size, cx, cy, 0.9f, 0.01f, true);
    }
}
