/*
 * Slider for the HSV value. setColor keeps the colour's hue and saturation and places the handle
 * at its value, the gradient runs from black to that hue at full value, and a drag sends the value
 * to the wheel.
 */
package colorslider;

import android.content.Context;
import android.graphics.Color;

/** The lightness bar: black to the full colour. */
public final class LightnessBar extends ColorBar {
    private final float[] hsv = new float[3];

    public LightnessBar(Context context) {
        super(context);
    }

    @Override
    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
        // Example: grey 0xFF808080 has value 128/255, about 0.50, so the handle sits in the
        // middle.
        value = hsv[2];
        invalidate();
    }

    @Override
    protected int startColor() {
        return Color.BLACK;
    }

    @Override
    protected int endColor() {
        // Rebuilt on every draw from the hue and saturation stored by the last setColor.
        return Color.HSVToColor(new float[]{hsv[0], hsv[1], 1f});
    }

    @Override
    protected void onValueChanged(float value) {
        if (wheel != null) {
            wheel.setLightness(value);
        }
    }
}
