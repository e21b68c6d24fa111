package app.clocks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import clock.settings.ClockSettings;

/** The drawing the twelve designs share, and the compositor that puts a face on a canvas. */
public final class ClockHands {
    public final Context context;
    public final ClockSettings settings;

    public ClockHands(Context context, ClockSettings settings) {
        this.context = context;
        this.settings = settings;
    }

    /** Draws a face bitmap centred at (cx, cy). */
    public void draw(Canvas canvas, Bitmap face, float cx, float cy) {
        canvas.drawBitmap(face, cx - face.getWidth() / 2f, cy - face.getHeight() / 2f, null);
    }
}
