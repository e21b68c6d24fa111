package colorslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import colorwheel.ColorWheelView;

/** A bar under the colour wheel: a gradient between two colours and a handle at the value. */
public abstract class ColorBar extends View {
    public ColorWheelView wheel;
    /** 0 at the left end, 1 at the right. */
    public float value = 1f;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected ColorBar(Context context) {
        super(context);
        handlePaint.setStyle(Paint.Style.STROKE);
        handlePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        handlePaint.setColor(Color.DKGRAY);
    }

    /** Moves the bar to this colour. */
    public abstract void setColor(int color);

    protected abstract int startColor();

    protected abstract int endColor();

    /** Tells the wheel the value the user moved the bar to. */
    protected abstract void onValueChanged(float value);

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height is kept free at each end, so the handle circle stays inside the view at
        // 0 and 1.
        float handle = getHeight() / 2f;
        barPaint.setShader(new LinearGradient(handle, 0, getWidth() - handle, 0, startColor(), endColor(), Shader.TileMode.CLAMP));
        canvas.drawRect(handle, getHeight() / 4f, getWidth() - handle, getHeight() * 3 / 4f, barPaint);
        // On a 300 px wide, 40 px high bar, value 0.5 gives 20 + 0.5 * 260 = 150.
        float x = handle + value * (getWidth() - 2 * handle);
        canvas.drawCircle(x, handle, handle * 0.8f, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float handle = getHeight() / 2f;
            // At least 1, so a view no wider than its height does not divide by zero or flip the
            // sign.
            float width = Math.max(1f, getWidth() - 2 * handle);
            // Clamped to 0..1, so a drag past either end pins the handle there.
            value = Math.max(0f, Math.min(1f, (event.getX() - handle) / width));
            invalidate();
            onValueChanged(value);
        }
        // True for every event, so the bar keeps receiving the rest of the gesture.
        return true;
    }
}
