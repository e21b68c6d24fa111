package app.clocks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;

import java.util.Calendar;

import app.utils.TypefaceManager;
import clock.settings.ClockSettings;

/** Draws clock design 0: classic: minute and hour ticks and all twelve numbers. */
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
        // Must come first because dial clears the bitmap. A bezel of 0.06 on a 400 px face leaves
        // the image a radius of 188.
        Canvas canvas = hands.dial(context, bitmap, size, 0.06f);
        float r = size / 2f;
        Typeface font = typefaceManager.getTypeface(settings.fontStyle);
        Calendar now = Calendar.getInstance();
        // Skipping every fifth of 60 leaves 48 minute ticks. The longer hour ticks below fill the
        // 12 gaps.
        hands.marks(canvas, r, 60, 5, 0.85f, 0.9f, 0.01f, ClockHands.LINE);
        hands.marks(canvas, r, 12, 0, 0.78f, 0.9f, 0.03f, ClockHands.LINE);
        hands.numbers(canvas, r, ClockHands.ARABIC, 0.66f, 0.14f, font);
        hands.info(canvas, r, font, now, true);
        // Drawn last, so the hands cover the numbers and texts.
        hands.hands(canvas, r, now, 1f, 1f);
    }

    /** Draws the per-frame part of the face (the second hand) at a size around a centre. */
    public void drawOverlay(Canvas canvas, int size, float cx, float cy) {
        hands.second(canvas, size, cx, cy, 0.82f, 0.012f, false);
    }
}
