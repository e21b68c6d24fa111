package dialog;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Draws a colour wheel as rings of dots: the angle gives the hue, the distance from the centre
 * the saturation, all at the wheel's lightness and alpha.
 */
public final class ColorRenderer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] hsv = new float[3];

    public void draw(Canvas canvas, float cx, float cy, float radius, int density, float lightness, int alpha) {
        // At least two rings, so rings - 1 is never zero. Example: radius 100 and density 5 give
        // step 25, dots of radius 12.5 and an outer ring at 87.5.
        int rings = Math.max(2, density);
        float step = radius / (rings - 1);
        float dotRadius = step / 2f;
        float wheelRadius = radius - dotRadius;
        hsv[2] = lightness;
        for (int ring = 0; ring < rings; ring++) {
            float r = wheelRadius * ring / (rings - 1);
            // The centre ring has r = 0 and gets exactly one dot, with saturation 0.
            int dots = Math.max(1, Math.round((float) (2 * Math.PI * r / step)));
            hsv[1] = r / wheelRadius;
            for (int dot = 0; dot < dots; dot++) {
                double angle = 2 * Math.PI * dot / dots;
                hsv[0] = (float) Math.toDegrees(angle);
                paint.setColor(Color.HSVToColor(alpha, hsv));
                // Minus sine because canvas y grows downward, so hue increases counter-clockwise.
                canvas.drawCircle(cx + (float) (r * Math.cos(angle)), cy - (float) (r * Math.sin(angle)), dotRadius * 0.9f, paint);
            }
        }
    }
}
