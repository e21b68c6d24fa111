package app.clocks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;

import java.util.Calendar;

import app.utils.TypefaceManager;
import clock.settings.ClockSettings;

/** Draws clock design 8Minimal: minimal: four quarter strokes, thin hands, small quarter numbers. */
public final class Clock8Minimal {
    public final ClockSettings settings;
    public final TypefaceManager typefaceManager;
    public final ClockHands hands;

    public Clock8Minimal(ClockSettings settings, TypefaceManager typefaceManager, ClockHands hands) {
        this.settings = settings;
        this.typefaceManager = typefaceManager;
        this.hands = hands;
    }

    /** Renders the face into a square bitmap of the given size; called once a minute. */
    public void renderFace(Context context, Bitmap bitmap, int size) {
        // The smallest bezel of the designs: the image fills 98% of the radius.
        Canvas canvas = hands.dial(context, bitmap, size, 0.02f);
        float r = size / 2f;
        Typeface font = typefaceManager.getTypeface(settings.fontStyle);
        Calendar now = Calendar.getInstance();
        // Count 4 places one stroke every 90°, at 12, 3, 6 and 9.
        hands.marks(canvas, r, 4, 0, 0.8f, 0.92f, 0.02f, ClockHands.LINE);
        hands.numbers(canvas, r, ClockHands.QUARTERS, 0.68f, 0.1f, font);
        hands.info(canvas, r, font, now, true);
        // Width 0.6 makes the hour hand 0.042 r wide.
        hands.hands(canvas, r, now, 1f, 0.6f);
    }

    /** Draws the per-frame part of the face (the second hand) at a size around a centre. */
    public void drawOverlay(Canvas canvas, int size, float cx, float cy) {
        // The thinnest second hand, with no lollipop.
        hands.second(canvas, size, cx, cy, 0.86f, 0.008f, false);
    }
}
