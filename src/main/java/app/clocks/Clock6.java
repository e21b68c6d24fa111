package app.clocks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;

import java.util.Calendar;

import app.utils.TypefaceManager;
import clock.settings.ClockSettings;

/** Draws clock design 6: a minute ring of ticks and large quarter numbers. */
public final class Clock6 {
    public final ClockSettings settings;
    public final TypefaceManager typefaceManager;
    public final ClockHands hands;

    public Clock6(ClockSettings settings, TypefaceManager typefaceManager, ClockHands hands) {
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
        // Sits on the outer end of the ticks.
        hands.ring(canvas, r, 0.9f, 0.012f);
        // Skip 0 draws all 60 ticks the same. There are no separate hour marks.
        hands.marks(canvas, r, 60, 0, 0.84f, 0.9f, 0.008f, ClockHands.LINE);
        hands.numbers(canvas, r, ClockHands.QUARTERS, 0.7f, 0.2f, font);
        hands.info(canvas, r, font, now, true);
        // Hands are 10% shorter and 40% wider. The minute hand reaches 0.675 r, short of the ticks
        // at 0.84.
        hands.hands(canvas, r, now, 0.9f, 1.4f);
    }

    /** Draws the per-frame part of the face (the second hand) at a size around a centre. */
    public void drawOverlay(Canvas canvas, int size, float cx, float cy) {
        // A plain second hand, wider than in the other designs.
        hands.second(canvas, size, cx, cy, 0.84f, 0.016f, false);
    }
}
