package app.clocks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;

import java.util.Calendar;

import clock.settings.ClockSettings;

/** Draws clock design 9Roman: Roman numerals in serif inside a minute track. */
public final class Clock9Roman {
    public final ClockSettings settings;
    public final ClockHands hands;

    public Clock9Roman(ClockSettings settings, ClockHands hands) {
        this.settings = settings;
        this.hands = hands;
    }

    /** Renders the face into a square bitmap of the given size; called once a minute. */
    public void renderFace(Context context, Bitmap bitmap, int size) {
        // Must come first because dial clears the bitmap.
        Canvas canvas = hands.dial(context, bitmap, size, 0.06f);
        float r = size / 2f;
        // Always serif, whatever settings.fontStyle says. The info texts use it too.
        Typeface font = Typeface.SERIF;
        Calendar now = Calendar.getInstance();
        hands.ring(canvas, r, 0.92f, 0.01f);
        // Skip 5 leaves the hour positions to the longer ticks on the next line.
        hands.marks(canvas, r, 60, 5, 0.88f, 0.92f, 0.008f, ClockHands.LINE);
        hands.marks(canvas, r, 12, 0, 0.84f, 0.92f, 0.02f, ClockHands.LINE);
        // Twelve Roman labels, starting with XII at the top.
        hands.numbers(canvas, r, ClockHands.ROMAN, 0.7f, 0.13f, font);
        hands.info(canvas, r, font, now, true);
        hands.hands(canvas, r, now, 1f, 1f);
    }

    /** Draws the per-frame part of the face (the second hand) at a size around a centre. */
    public void drawOverlay(Canvas canvas, int size, float cx, float cy) {
        hands.second(canvas, size, cx, cy, 0.82f, 0.01f, true);
    }
}
