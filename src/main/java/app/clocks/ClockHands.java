package app.clocks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import clock.settings.ClockSettings;

/**
 * The drawing the twelve designs share, and the compositor that puts a face on a canvas. The face
 * helpers draw on a canvas whose origin is the face centre (see {@link #dial}); r is the face
 * radius and the other lengths are fractions of it. Every call makes its own paints, so the one
 * instance serves the wallpapers, previews and widgets at once.
 */
public final class ClockHands {
    /** Mark shapes for {@link #marks}. */
    public static final int LINE = 0, DOT = 1, BAR = 2, TRIANGLE = 3, DIAMOND = 4;
    /**
     * Each set starts with 12 because numbers puts index 0 at the top and goes clockwise.
     */
    public static final String[] ARABIC = {"12", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"};
    public static final String[] QUARTERS = {"12", "3", "6", "9"};
    public static final String[] ROMAN = {"XII", "I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X", "XI"};
    /** The hand styles, in the order of R.array.clock_hands. */
    private static final int STYLES = 4;

    public final Context context;
    public final ClockSettings settings;

    public ClockHands(Context context, ClockSettings settings) {
        this.context = context;
        this.settings = settings;
    }

    /** Draws a face bitmap centred at (cx, cy). */
    public void draw(Canvas canvas, Bitmap face, float cx, float cy) {
        // For example, a 400 px face centred at (540, 960) is drawn from (340, 760).
        canvas.drawBitmap(face, cx - face.getWidth() / 2f, cy - face.getHeight() / 2f, null);
    }

    /**
     * Clears the bitmap and draws the dial in its middle: a disc of the background colour with the
     * chosen dial image inside a bezel of the given width. Returns a canvas on the bitmap with its
     * origin at the face centre.
     */
    public Canvas dial(Context context, Bitmap bitmap, int size, float bezel) {
        // Clears the last render, so the corners outside the disc stay transparent.
        bitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(bitmap);
        // Centres on the bitmap while the radius comes from size, so a bitmap larger than size
        // gets a face centred in it.
        canvas.translate(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        float r = size / 2f;
        canvas.drawCircle(0, 0, r, paint(settings.backgroundColor));
        Drawable image = context.getDrawable(settings.planetImage);
        // With r = 200 and bezel 0.06, inner is 188 and the image bounds are a 376 px square.
        int inner = Math.round(r * (1 - bezel));
        image.setBounds(-inner, -inner, inner, inner);
        image.draw(canvas);
        return canvas;
    }

    /** A circle at the given radius fraction, in the number colour. */
    public void ring(Canvas canvas, float r, float at, float width) {
        Paint paint = paint(settings.dialerNumberColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r * width);
        canvas.drawCircle(0, 0, r * at, paint);
    }

    /**
     * Draws count marks of one shape between the radius fractions inner and outer, leaving out
     * every skip-th one (where the bigger marks go) when skip is above 0.
     */
    public void marks(Canvas canvas, float r, int count, int skip, float inner, float outer, float width, int shape) {
        Paint paint = paint(settings.dialerNumberColor);
        paint.setStrokeWidth(r * width);
        // Negative y points up, so every mark starts at 12 o'clock before it is rotated.
        float in = -r * inner, out = -r * outer, w = r * width;
        for (int i = 0; i < count; i++) {
            // i = 0 always passes the test, so 12 o'clock is among the skipped marks. For example,
            // 60 marks with skip 5 leave 48.
            if (skip > 0 && i % skip == 0) {
                continue;
            }
            // Save and restore around each mark keep the rotations from adding up.
            canvas.save();
            // Float division, so any count spaces evenly: 60 marks are 6° apart.
            canvas.rotate(i * 360f / count);
            switch (shape) {
                case LINE -> canvas.drawLine(0, out, 0, in, paint);
                case DOT -> canvas.drawCircle(0, (in + out) / 2, w, paint);
                case BAR -> canvas.drawRect(-w / 2, out, w / 2, in, paint);
                case TRIANGLE -> canvas.drawPath(polygon(-w, out, w, out, 0, in), paint);
                // Covers DIAMOND and any shape value not listed above.
                default -> canvas.drawPath(polygon(0, out, w, (in + out) / 2, 0, in, -w, (in + out) / 2), paint);
            }
            canvas.restore();
        }
    }

    /** The dial numbers, evenly round the face from the top, when they are shown. */
    public void numbers(Canvas canvas, float r, String[] labels, float at, float textSize, Typeface font) {
        if (!settings.showDialerNumber) {
            return;
        }
        for (int i = 0; i < labels.length; i++) {
            // Angle 0 is at the top and increases clockwise. With 4 labels, i = 1 is 90°, at (r ×
            // at, 0), which is 3 o'clock.
            double angle = 2 * Math.PI * i / labels.length;
            text(canvas, labels[i], (float) Math.sin(angle) * r * at, (float) -Math.cos(angle) * r * at,
                    r * textSize, font, settings.dialerNumberColor);
        }
    }

    /**
     * The texts the settings switch on: label above the centre, battery below it, then the digital
     * clock (for designs that are not digital themselves) and the date.
     */
    public void info(Canvas canvas, float r, Typeface font, Calendar now, boolean digitalClock) {
        if (!settings.label.isEmpty()) {
            text(canvas, settings.label, 0, -r * 0.45f, r * 0.12f, font, settings.labelColor);
        }
        if (settings.showBattery) {
            battery(canvas, r, settings.getCurrentBatteryLevel());
        }
        if (digitalClock && settings.showDigitalClock) {
            text(canvas, time(now), 0, r * 0.3f, r * 0.16f, font, settings.digitalClockColor);
        }
        if (settings.showDate) {
            // A new formatter on each call, because SimpleDateFormat instances are not thread-safe
            // and this object is shared.
            String date = new SimpleDateFormat("EEE d MMM", Locale.getDefault()).format(now.getTime());
            text(canvas, date, 0, r * 0.5f, r * 0.11f, font, settings.dateColor);
        }
    }

    /** The time as the digital clocks show it. */
    public String time(Calendar now) {
        // Locale.US keeps the digits ASCII. HOUR_OF_DAY gives 24-hour time, for example "21:07".
        return String.format(Locale.US, "%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
    }

    /** Text centred on (x, y). */
    public void text(Canvas canvas, String text, float x, float y, float size, Typeface font, int color) {
        Paint paint = paint(color);
        paint.setTypeface(font);
        paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.CENTER);
        // ascent is negative, so this shift puts the middle of the glyphs on y rather than the
        // baseline.
        canvas.drawText(text, x, y - (paint.ascent() + paint.descent()) / 2, paint);
    }

    /** The hour and minute hands for the minute of now, scaled in length and width by the design. */
    public void hands(Canvas canvas, float r, Calendar now, float length, float width) {
        int minute = now.get(Calendar.MINUTE);
        // HOUR runs 0 to 11 at 30° each, plus the minute fraction. For 3:30 the angle is (3 + 0.5)
        // × 30 = 105°.
        hand(canvas, (now.get(Calendar.HOUR) + minute / 60f) * 30, r * 0.5f * length, r * 0.07f * width);
        hand(canvas, minute * 6, r * 0.75f * length, r * 0.05f * width);
        // Drawn after both hands so the hub covers where they meet.
        canvas.drawCircle(0, 0, r * 0.05f * width, paint(settings.minuteHourColor));
    }

    /** The second hand (a lollipop one if asked) at the current second, when it is shown. */
    public void second(Canvas canvas, int size, float cx, float cy, float length, float width, boolean lollipop) {
        if (!settings.showSecond) {
            return;
        }
        float r = size / 2f, len = r * length, w = r * width;
        Paint paint = paint(settings.secondColor);
        paint.setStrokeWidth(w);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Works on the caller's untranslated canvas. Restore hands that canvas back unchanged.
        canvas.save();
        canvas.translate(cx, cy);
        // Reads the clock on each call, so the hand steps in whole 6° moves.
        canvas.rotate(Calendar.getInstance().get(Calendar.SECOND) * 6);
        // The tail runs below the centre for 0.25 of the length.
        canvas.drawLine(0, settings.showTailHand ? len * 0.25f : 0, 0, -len, paint);
        if (lollipop) {
            canvas.drawCircle(0, -len * 0.75f, w * 2.5f, paint);
        }
        canvas.drawCircle(0, 0, w * 2, paint);
        canvas.restore();
    }

    /** One hand in the chosen style, with its tail and marker when they are shown. */
    private void hand(Canvas canvas, float angle, float len, float w) {
        Paint paint = paint(settings.minuteHourColor);
        float tail = settings.showTailHand ? len * 0.2f : 0;
        canvas.save();
        canvas.rotate(angle);
        // Negative styles fall to 0 and larger ones wrap. For example, style 5 draws as style 1.
        switch (Math.max(0, settings.handStyle) % STYLES) {
            case 0 -> canvas.drawPath(polygon(-w / 2, tail, w / 2, tail, w / 6, -len, -w / 6, -len), paint);
            case 1 -> {
                paint.setStrokeWidth(w / 2);
                paint.setStrokeCap(Paint.Cap.ROUND);
                canvas.drawLine(0, tail, 0, -len, paint);
            }
            case 2 -> {
                paint.setStrokeWidth(w / 3);
                // The shaft stops w short of the tip so that it ends inside the arrow head, which
                // is 2w long.
                canvas.drawLine(0, tail, 0, -len + w, paint);
                canvas.drawPath(polygon(0, -len, -w, -len + 2 * w, w, -len + 2 * w), paint);
            }
            // Style 3.
            default -> canvas.drawRoundRect(-w / 2, -len, w / 2, tail, w / 2, w / 2, paint);
        }
        if (settings.showHandMarker) {
            canvas.drawCircle(0, -len * 0.8f, w * 0.3f, paint(settings.secondColor));
        }
        canvas.restore();
    }

    /** A battery under the label: outline in the battery colour, filled to the level. */
    private void battery(Canvas canvas, float r, int level) {
        float left = -r * 0.12f, top = -r * 0.3f, right = r * 0.12f, bottom = -r * 0.2f;
        Paint outline = paint(settings.batteryColor);
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(r * 0.015f);
        canvas.drawRect(left, top, right, bottom, outline);
        canvas.drawRect(right, top + r * 0.03f, right + r * 0.02f, bottom - r * 0.03f, paint(settings.batteryColor));
        // Clamps the level to 0..100. A level of 45 fills 0.45 × 0.24 r ≈ 0.108 r.
        float fill = Math.max(0, Math.min(100, level)) / 100f;
        canvas.drawRect(left, top, left + (right - left) * fill, bottom, paint(settings.batteryLevelColor));
    }

    private static Paint paint(int color) {
        // A new paint on each call, so callers never share mutable paint state.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        return paint;
    }

    /**
     * Takes points as x, y pairs. Needs an even number of values, at least two.
     */
    private static Path polygon(float... points) {
        Path path = new Path();
        path.moveTo(points[0], points[1]);
        for (int i = 2; i < points.length; i += 2) {
            path.lineTo(points[i], points[i + 1]);
        }
        path.close();
        return path;
    }
}
