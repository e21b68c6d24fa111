/*
 * Text view that paints a filled circle with an outline ring behind its text. draw makes the view
 * square on its larger side and paints an outer disc in strokeColor. It then paints an inner disc
 * in fillColor, smaller by strokeWidth, and lets the superclass draw the text over both. The
 * setters only change fields that the next draw reads.
 */
package com.prilavex.braneza.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import intrinsics.IntrinsicChecksKt;

public final class CircularTextView extends AppCompatTextView {
    public float strokeWidth;
    public int strokeColor;
    public int fillColor;

    public CircularTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.strokeWidth = 2.0f;
        this.strokeColor = Color.WHITE;
        this.fillColor = Color.BLACK;
    }

    @Override
    public final void draw(Canvas canvas) {
        IntrinsicChecksKt.checkNotNullParameter(canvas, "canvas");
        Paint paint = new Paint();
        paint.setColor(this.fillColor);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        Paint paint2 = new Paint();
        paint2.setColor(this.strokeColor);
        paint2.setFlags(Paint.ANTI_ALIAS_FLAG);
        int max = Math.max(getHeight(), getWidth());
        setHeight(max);
        setWidth(max);
        canvas.drawCircle((float) (max / 2), (float) (max / 2), (float) (max / 2), paint2);
        canvas.drawCircle((float) (max / 2), (float) (max / 2), ((float) (max / 2)) - this.strokeWidth, paint);
        super.draw(canvas);
    }

    public final int getSolidColors() {
        return this.fillColor;
    }

    public final float getStrokeWidth() {
        return this.strokeWidth;
    }

    public final int getStrokecolor() {
        return this.strokeColor;
    }

    /**
     * setSolidColor and setSolidColors both set fillColor.
     */
    public final void setSolidColor(int color) {
        this.fillColor = color;
    }

    public final void setSolidColors(int color) {
        this.fillColor = color;
    }

    public final void setStrokeColor(int color) {
        this.strokeColor = color;
    }

    public final void setStrokeWidth(float width) {
        this.strokeWidth = width;
    }

    public final void setStrokecolor(int color) {
        this.strokeColor = color;
    }

    /**
     * Takes dp and converts it with the display density; for example, 3 at density 2.0 gives 6 px.
     * An int argument selects this overload, while a float argument sets pixels directly.
     */
    public final void setStrokeWidth(int widthDp) {
        this.strokeWidth = ((float) widthDp) * getContext().getResources().getDisplayMetrics().density;
    }
}
