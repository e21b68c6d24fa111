package app.clocks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;

import java.util.Calendar;

import app.utils.TypefaceManager;
import clock.settings.ClockSettings;

/** Draws clock design 2Digital: the time in large digits inside a ring of dots; no hands. */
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
        // Must come first because dial clears the bitmap.
        Canvas canvas = hands.dial(context, bitmap, size, 0.04f);
        float r = size / 2f;
        Typeface font = typefaceManager.getTypeface(settings.fontStyle);
        Calendar now = Calendar.getInstance();
        // Inner equals outer, so all 60 dots sit on one circle at 0.9 r.
        hands.marks(canvas, r, 60, 0, 0.9f, 0.9f, 0.012f, ClockHands.DOT);
        // 24-hour time centred on the face, for example "21:07", at 0.42 r text size.
        hands.text(canvas, hands.time(now), 0, 0, r * 0.42f, font, settings.digitalClockColor);
        // False, so info does not add a second clock. This design has no hands and no overlay.
        hands.info(canvas, r, font, now, false);
    }
}
