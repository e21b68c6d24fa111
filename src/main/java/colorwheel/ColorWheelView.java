/*
 * Square view holding hue, saturation and value in hsv plus a separate alpha, which
 * getSelectedColor combines. A touch sets hue and saturation and moves both bars. The lightness
 * bar sets the value and moves only the alpha bar, and the alpha bar sets alpha. Each path ends in
 * changed(), which redraws and tells every listener. The renderer paints the wheel itself, and
 * this view adds a marker ring at the picked point.
 */
package colorwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import colorslider.AlphaBar;
import colorslider.LightnessBar;
import dialog.ColorRenderer;

/**
 * The colour dialog's wheel. A touch picks hue (angle) and saturation (distance from the centre);
 * the lightness and alpha bars set the rest. The bars follow the picked colour.
 */
public final class ColorWheelView extends View {
    /**
     * Called in list order on each change from a touch or a bar, but not from setInitialColor.
     */
    public final List<OnColorChangedListener> colorChangedListeners = new ArrayList<>();
    public Integer[] initialColors;
    public int colorSelection;
    public ColorRenderer renderer;
    /**
     * Passed to the renderer and used to size the marker: the radius divided by density, with a
     * divisor of at least 2.
     */
    public int density = 10;
    public LightnessBar lightnessSlider;
    public AlphaBar alphaSlider;
    /**
     * Starts as white: hue 0, saturation 0, value 1; alpha starts opaque.
     */
    private final float[] hsv = {0f, 0f, 1f};
    private int alpha = 255;
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorWheelView(Context context) {
        super(context);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setRenderer(ColorRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    /** Shows this colour; with updateSliders the bars move to it too. */
    public void setInitialColor(int color, boolean updateSliders) {
        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color);
        // changed() is not called here, so listeners hear nothing of a colour set this way.
        if (updateSliders) {
            updateSliders();
        }
        invalidate();
    }

    public void setLightnessSlider(LightnessBar slider) {
        this.lightnessSlider = slider;
        // Linking the bar lets its drags reach this wheel; the bar then starts at the current
        // colour.
        slider.wheel = this;
        slider.setColor(getSelectedColor());
    }

    public void setAlphaSlider(AlphaBar slider) {
        this.alphaSlider = slider;
        slider.wheel = this;
        slider.setColor(getSelectedColor());
    }

    public int getSelectedColor() {
        return Color.HSVToColor(alpha, hsv);
    }

    /** From the lightness bar: 0 black to 1 the full colour. */
    public void setLightness(float lightness) {
        hsv[2] = lightness;
        // Only the alpha bar follows, because its gradient uses the colour; the lightness bar
        // already holds the value the user dragged to.
        if (alphaSlider != null) {
            alphaSlider.setColor(getSelectedColor());
        }
        changed();
    }

    /** From the alpha bar: 0 transparent to 1 opaque. */
    public void setAlphaValue(float value) {
        // Example: 0.5 gives 127.5, which rounds to 128.
        alpha = Math.round(value * 255);
        changed();
    }

    private void updateSliders() {
        if (lightnessSlider != null) {
            lightnessSlider.setColor(getSelectedColor());
        }
        if (alphaSlider != null) {
            alphaSlider.setColor(getSelectedColor());
        }
    }

    private void changed() {
        invalidate();
        int color = getSelectedColor();
        for (OnColorChangedListener listener : colorChangedListeners) {
            listener.onColorChanged(color);
        }
    }

    private float radius() {
        // Only the left padding is subtracted. Example: a 600-pixel view with padding 16 gives
        // 284.
        return Math.min(getWidth(), getHeight()) / 2f - getPaddingLeft();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height is forced to equal the offered width, whatever the height spec asks.
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = radius();
        if (renderer != null) {
            renderer.draw(canvas, cx, cy, radius, density, hsv[2], alpha);
        }
        double angle = Math.toRadians(hsv[0]);
        float distance = hsv[1] * radius;
        // Black on light colours with value above 0.5 and white otherwise, so the marker stays
        // visible.
        markerPaint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
        // Screen y grows downward, so the sine term is subtracted to put 90 degrees at the top,
        // matching the touch handling.
        canvas.drawCircle(cx + (float) (distance * Math.cos(angle)), cy - (float) (distance * Math.sin(angle)),
                radius / Math.max(2, density), markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float dx = event.getX() - getWidth() / 2f;
            // Flipped so that up is positive, matching the angle used in onDraw.
            float dy = getHeight() / 2f - event.getY();
            float degrees = (float) Math.toDegrees(Math.atan2(dy, dx));
            // atan2 yields -180 to 180; negatives move into 0 to 360, so -90 (straight down)
            // becomes 270.
            hsv[0] = degrees < 0 ? degrees + 360f : degrees;
            // Touches beyond the rim clamp to full saturation.
            hsv[1] = Math.min(1f, (float) Math.hypot(dx, dy) / radius());
            updateSliders();
            changed();
        }
        // Returning true for every event keeps MOVE events arriving after the DOWN.
        return true;
    }
}
