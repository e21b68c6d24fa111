/*
 * Slider for the alpha channel. setColor keeps the colour made opaque and places the handle at its
 * alpha, the gradient runs from that colour at zero alpha to fully opaque, and a drag sends the
 * new value to the wheel.
 */
package colorslider;

import android.content.Context;
import android.graphics.Color;

/** The alpha bar: transparent to opaque in the picked colour. */
public final class AlphaBar extends ColorBar {
    private int opaque = Color.WHITE;

    public AlphaBar(Context context) {
        super(context);
    }

    @Override
    public void setColor(int color) {
        // Example: 0x80FF0000 gives an opaque 0xFFFF0000 and a value of 128/255, about 0.50.
        opaque = color | 0xFF000000;
        value = Color.alpha(color) / 255f;
        invalidate();
    }

    @Override
    protected int startColor() {
        return opaque & 0x00FFFFFF;
    }

    @Override
    protected int endColor() {
        return opaque;
    }

    @Override
    protected void onValueChanged(float value) {
        if (wheel != null) {
            wheel.setAlphaValue(value);
        }
    }
}
