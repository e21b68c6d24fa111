/*
 * Draws a 24-hour dial with two draggable handles marking a start and an end time, and shows the
 * time of the handle last touched in the centre. The constructor reads both times from the
 * injected repository's settings store and turns them into angles. onMeasure sets the centre and
 * ring radius that both onDraw and onTouchEvent rely on. Touch gestures move startAngle or
 * endAngle, recompute timeTicks and invalidate, and each draw turns timeTicks into hours and
 * minutes for the centre text and for a label on the attached listener. Both angles are saved into
 * and restored from a Bundle.
 */
package com.prilavex.braneza.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;


import alarm.TimeLabelUpdater;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.injection.ViewComponent;
import app.views.CircleAlarmTimerViewInjector;

import components.ComponentHolder;

import intrinsics.IntrinsicChecksKt;

import parsing.ClockTimeParser;

import repository.CommonRepository;

import timer.OnTimeChangedListener;

public final class CircleAlarmTimerView extends View implements ComponentHolder {
    /**
     * Set on ACTION_DOWN over a handle and cleared on UP or CANCEL. While draggingEndHandle is
     * set, ACTION_MOVE rotates endAngle; while draggingStartHandle is set, it rotates startAngle.
     */
    public boolean draggingStartHandle;
    public boolean draggingEndHandle;
    /**
     * True after the start handle was last grabbed and false after the end handle, false until the
     * first grab. It decides which handle is drawn on top and which listener label onDraw writes.
     */
    public boolean startSelected;
    /**
     * Angle of the last moved handle in tenths of a degree, taken as angle * 1800 / PI and
     * truncated to int. For example, 06:00 at PI/2 gives 900. At construction and restore it
     * follows the end angle.
     */
    public int timeTicks;

    /**
     * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState. Changing one loses any
     * state saved under the old value.
     */
    public final String radianKey;
    public final String startRadianKey = "status_start_radian";

    public float centerX;
    public float centerY;
    /**
     * startAngle and endAngle are radians measured clockwise from 12 o'clock, kept within 0..2PI
     * by the drag code.
     */
    public float endAngle;
    /**
     * Set in onMeasure. The handles ride on a track of radius outerRadius - ringStrokeWidth / 2 -
     * ringInset.
     */
    public float outerRadius;
    public float startAngle;
    /**
     * Finger angle from the previous DOWN or MOVE. Each MOVE adds the difference to the dragged
     * angle, so the handle keeps its offset from the finger instead of jumping to it.
     */
    public float touchAngle;

    /**
     * Must be a TimeLabelUpdater, because onDraw casts it to reach its binding's start and end
     * text views.
     */
    public OnTimeChangedListener onTimeChangedListener;

    public Paint arcPaint;
    public Paint handlePaint;
    public Paint knobPaint;
    public Paint labelPaint;
    public Paint ringPaint;
    public Paint tickPaint;
    public Paint timeTextPaint;
    public Paint trackPaint;
    public float handleRadius;

    public float largeTextSize;
    public float labelTextSize;
    public float ringInset;

    public float ringStrokeWidth;
    public float smallTextSize;
    public float thinStrokeWidth;

    public int arcColor;
    public int knobColor;
    public int labelColor;
    public int ringColor;
    public int tickColor;
    public int timeTextColor;
    public int trackColor;

    public final String statusKey;

    public boolean injected;

    public CommonRepository commonRepository;

    public ViewComponentManager componentManager;

    /**
     * Injection must come first: the angle setup below reads the start and end times through
     * getCommonRepository(), which throws while commonRepository is null.
     */
    public CircleAlarmTimerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (!this.injected) {
            this.injected = true;
            this.commonRepository = (CommonRepository) ((ViewComponent) (CircleAlarmTimerViewInjector) generatedComponent()).appComponent.commonRepository.get();
        }
        this.statusKey = "instance_status";
        this.radianKey = "status_radian";
        startAngle = 2.6289492f;

        endAngle = 4.9950037f;

        // Stored hours and minutes become angles on a 24-hour dial (PI / 12 per hour, PI / 720 per minute)
        float startHours = Integer.parseInt(new ClockTimeParser().split(getCommonRepository().settingsStore.getStartTime()).get(0)) * 0.2617994f;
        // Example: if split returns "22" and "30", then 22 * PI/12 + 30 * PI/720 = 5.891 rad, or
        // 337.5 degrees, which is the 22:30 position. Integer.parseInt throws
        // NumberFormatException if either part is not a plain integer.
        startAngle = Integer.parseInt(new ClockTimeParser().split(getCommonRepository().settingsStore.getStartTime()).get(1)) * 0.004363323f + startHours;

        float endHours = Integer.parseInt(new ClockTimeParser().split(getCommonRepository().settingsStore.getEndTime()).get(0)) * 0.2617994f;
        endAngle = Integer.parseInt(new ClockTimeParser().split(getCommonRepository().settingsStore.getEndTime()).get(1)) * 0.004363323f + endHours;

        // Seeds the centre readout from the end angle, which matches the initial false value of
        // startSelected.
        this.timeTicks = (int) (this.endAngle * 9.549296585513721 * 60);

        // These sizes are dp converted to pixels.
        this.ringInset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30.0f, getContext().getResources().getDisplayMetrics());

        this.smallTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, getContext().getResources().getDisplayMetrics());
        this.thinStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, getContext().getResources().getDisplayMetrics());

        // handleRadius also sets both arc stroke widths and the touch hit radius in onTouchEvent.
        this.handleRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0f, getContext().getResources().getDisplayMetrics());
        this.ringStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, getContext().getResources().getDisplayMetrics());
        this.largeTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38.0f, getContext().getResources().getDisplayMetrics());

        this.labelTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18.0f, getContext().getResources().getDisplayMetrics());


        this.ringColor = -1449255;
        this.knobColor = -1;

        this.arcColor = -78334;
        this.tickColor = -9910825;
        this.trackColor = -15199464;
        this.timeTextColor = -1;
        this.labelColor = -1712260609;
        this.ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.timeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint paint = this.ringPaint;
        if (paint != null) {
            paint.setColor(this.ringColor);
        }

        Paint paint2 = this.ringPaint;
        if (paint2 != null) {
            paint2.setStyle(Paint.Style.STROKE);
        }
        Paint paint3 = this.ringPaint;
        if (paint3 != null) {
            paint3.setStrokeWidth(this.ringStrokeWidth);
        }

        Paint paint9 = this.knobPaint;
        if (paint9 != null) {
            paint9.setColor(this.knobColor);
        }
        Paint paint10 = this.knobPaint;
        if (paint10 != null) {
            paint10.setAntiAlias(true);
        }
        Paint paint11 = this.knobPaint;
        if (paint11 != null) {
            paint11.setStyle(Paint.Style.FILL);
        }

        Paint paint12 = this.arcPaint;
        if (paint12 != null) {
            paint12.setColor(this.arcColor);
        }
        Paint paint13 = this.arcPaint;
        if (paint13 != null) {
            // The band is a handle's diameter plus 8 px, so a handle sits on it with 4 px to spare
            // on each side. For example, a handleRadius of 30 px gives a 68 px band.
            paint13.setStrokeWidth((this.handleRadius * 2) + 8);
        }
        Paint paint14 = this.arcPaint;
        if (paint14 != null) {
            paint14.setStyle(Paint.Style.STROKE);
        }

        Paint paint6 = this.tickPaint;
        if (paint6 != null) {
            paint6.setColor(this.tickColor);
        }
        Paint paint7 = this.tickPaint;
        if (paint7 != null) {
            paint7.setStrokeWidth(this.thinStrokeWidth);
        }

        Paint paint15 = this.trackPaint;
        if (paint15 != null) {
            paint15.setColor(this.trackColor);
        }
        Paint paint16 = this.trackPaint;
        if (paint16 != null) {
            paint16.setTextSize(this.smallTextSize);
        }
        Paint paint17 = this.trackPaint;
        if (paint17 != null) {
            paint17.setTextAlign(Paint.Align.CENTER);
        }
        Paint paint18 = this.trackPaint;
        if (paint18 != null) {
            paint18.setStyle(Paint.Style.STROKE);
        }
        Paint paint19 = this.trackPaint;
        if (paint19 != null) {
            // Same width as arcPaint, so the arc covers exactly the part of the track ring it
            // spans.
            paint19.setStrokeWidth((this.handleRadius * 2) + 8);
        }

        Paint paint21 = this.timeTextPaint;
        if (paint21 != null) {
            paint21.setColor(this.timeTextColor);
        }
        Paint paint22 = this.timeTextPaint;
        if (paint22 != null) {
            paint22.setTextSize(this.largeTextSize);
        }
        Paint paint23 = this.timeTextPaint;
        if (paint23 != null) {
            paint23.setTextAlign(Paint.Align.CENTER);
        }

        Paint paint24 = this.labelPaint;
        if (paint24 != null) {
            paint24.setColor(this.labelColor);
        }
        Paint paint25 = this.labelPaint;
        if (paint25 != null) {
            paint25.setTextSize(this.labelTextSize);
        }
        Paint paint26 = this.labelPaint;
        if (paint26 != null) {
            paint26.setTextAlign(Paint.Align.CENTER);
        }

        Paint paint27 = this.handlePaint;
        if (paint27 != null) {
            // handlePaint fills the start handle and also draws the centre colon, which is why it
            // carries text size and alignment.
            paint27.setColor(-362633);
        }
        Paint paint28 = this.handlePaint;
        if (paint28 != null) {
            paint28.setTextAlign(Paint.Align.CENTER);
        }
        Paint paint29 = this.handlePaint;
        if (paint29 != null) {
            paint29.setTextSize(this.largeTextSize);
        }
    }

    /**
     * Returns the clockwise angle from 12 o'clock of point (x, y) around the centre, matching the
     * handle convention. atan only spans -PI/2..PI/2, so points below the centre add PI and
     * upper-left points add 2PI. Example: 100 px right and 100 px below the centre gives atan(100
     * / -100) = -PI/4, and adding PI yields 3PI/4, which is 135 degrees.
     */
    public final float angleAt(float x, float y) {
        double angle = Math.atan((x - this.centerX) / (this.centerY - y));
        if (x > this.centerX && y > this.centerY) {
            angle += (float) Math.PI;
        } else if (x < this.centerX && y > this.centerY) {
            angle += (float) Math.PI;
        } else if (x < this.centerX && y < this.centerY) {
            angle += 6.283185307179586d;
        }
        return (float) angle;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }

    public final CommonRepository getCommonRepository() {
        // A null field is handed to IntrinsicChecksKt.throwUninitializedPropertyAccessException.
        // The trailing throw null raises NullPointerException if that call returns.
        CommonRepository repository = this.commonRepository;
        if (repository != null) {
            return repository;
        }
        IntrinsicChecksKt.throwUninitializedPropertyAccessException("commonRepository");
        throw null;
    }

    /**
     * Paints the track ring, the selected arc with dotted ends, both handles, the centre time and
     * the listener label, in that order, so later items cover earlier ones.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        IntrinsicChecksKt.checkNotNullParameter(canvas, "canvas");
        canvas.save();

        // The track radius here is the same radius used for the handle centres and for the touch
        // hit test.
        canvas.drawCircle(this.centerX, this.centerY, (this.outerRadius - (this.ringStrokeWidth / 2)) - this.ringInset, this.trackPaint);

        canvas.save();
        // drawArc measures from 3 o'clock, so rotating by -90 makes 0 degrees point to 12 o'clock,
        // like startAngle and endAngle.
        canvas.rotate(-90.0f, this.centerX, this.centerY);
        RectF rectF = new RectF(this.centerX - ((this.outerRadius - (this.ringStrokeWidth / 2)) - this.ringInset), this.centerY - ((this.outerRadius - (this.ringStrokeWidth / 2)) - this.ringInset), this.centerX + ((this.outerRadius - (this.ringStrokeWidth / 2)) - this.ringInset), this.centerY + ((this.outerRadius - (this.ringStrokeWidth / 2)) - this.ringInset));
        // When the span crosses midnight, the sweep is 360 - start + end degrees. For example,
        // 22:00 (330) to 06:00 (90) sweeps 120 degrees clockwise.
        if (this.startAngle > this.endAngle) {
            float startDegrees = (float) Math.toDegrees((double) this.startAngle);
            float sweepToFullTurn = ((float) Math.toDegrees(6.2831854820251465d)) - ((float) Math.toDegrees((double) this.startAngle));
            Paint paint = this.arcPaint;
            IntrinsicChecksKt.checkNotNull(paint);
            canvas.drawArc(rectF, startDegrees, sweepToFullTurn + ((float) Math.toDegrees((double) this.endAngle)), false, paint);
        } else {
            float startDegrees = (float) Math.toDegrees((double) this.startAngle);
            Paint paint = this.arcPaint;
            IntrinsicChecksKt.checkNotNull(paint);
            canvas.drawArc(rectF, startDegrees, ((float) Math.toDegrees((double) this.endAngle)) - ((float) Math.toDegrees((double) this.startAngle)), false, paint);
        }
        canvas.restore();

        // A 0.01 px circle stroked with arcPaint's wide stroke shows as a dot about as wide as the
        // band, which rounds off that end of the arc. The start end gets the same treatment below.
        canvas.save();
        canvas.rotate((float) Math.toDegrees((double) this.endAngle), this.centerX, this.centerY);
        // getMeasuredHeight() / 2 - outerRadius + ringStrokeWidth / 2 + ringInset is the centre
        // height minus the track radius. After the canvas rotation, this point lies on the track
        // at the given angle.
        canvas.drawCircle(this.centerX, (((float) (getMeasuredHeight() / 2)) - this.outerRadius) + (this.ringStrokeWidth / 2.0f) + this.ringInset, 0.01f, arcPaint);
        canvas.restore();

        canvas.save();
        canvas.rotate((float) Math.toDegrees((double) this.startAngle), this.centerX, this.centerY);
        canvas.drawCircle(this.centerX, (((float) (getMeasuredHeight() / 2)) - this.outerRadius) + (this.ringStrokeWidth / 2.0f) + this.ringInset, 0.01f, arcPaint);
        canvas.restore();
        canvas.save();

        // The start handle always uses handlePaint and the end handle knobPaint. The branch only
        // changes the drawing order, so the selected handle is drawn last and lies on top where
        // they overlap.
        if (this.startSelected) {
            canvas.rotate((float) Math.toDegrees((double) this.endAngle), this.centerX, this.centerY);
            canvas.drawCircle(this.centerX, (((float) (getMeasuredHeight() / 2)) - this.outerRadius) + (this.ringStrokeWidth / 2.0f) + this.ringInset, this.handleRadius, knobPaint);
            canvas.restore();
            canvas.save();
            canvas.rotate((float) Math.toDegrees((double) this.startAngle), this.centerX, this.centerY);
            canvas.drawCircle(this.centerX, (((float) (getMeasuredHeight() / 2)) - this.outerRadius) + (this.ringStrokeWidth / 2.0f) + this.ringInset, this.handleRadius, handlePaint);
            canvas.restore();
            canvas.save();
        } else {
            canvas.rotate((float) Math.toDegrees((double) this.startAngle), this.centerX, this.centerY);
            canvas.drawCircle(this.centerX, (((float) (getMeasuredHeight() / 2)) - this.outerRadius) + (this.ringStrokeWidth / 2.0f) + this.ringInset, this.handleRadius, handlePaint);
            canvas.restore();
            canvas.save();
            canvas.rotate((float) Math.toDegrees((double) this.endAngle), this.centerX, this.centerY);
            canvas.drawCircle(this.centerX, (((float) (getMeasuredHeight() / 2)) - this.outerRadius) + (this.ringStrokeWidth / 2.0f) + this.ringInset, this.handleRadius, knobPaint);
            canvas.restore();
            canvas.save();
        }
        // timeTicks counts tenths of a degree: 150 per hour on the 24-hour dial
        int hour = this.timeTicks / 150;
        // Hours and minutes are zero-padded to two digits.
        Object hourText = hour < 10 ? "0" + hour : Integer.valueOf(hour);
        // Minutes are the leftover ticks at 2.5 per minute. For example, timeTicks 1125 gives hour
        // 7 and (1125 - 1050) * 10 / 25 = 30, so 07:30.
        int minute = ((this.timeTicks - (hour * 150)) * 10) / 25;
        Rect rect = new Rect();
        // The bounds of one digit centre the text vertically: the baseline goes half a digit
        // height below centerY.
        timeTextPaint.getTextBounds("1", 0, "1".length(), rect);
        canvas.drawText(hourText + " " + (minute < 10 ? "0" + minute : Integer.valueOf(minute)), this.centerX, this.centerY + ((float) rect.height()) / 2.0f, this.timeTextPaint);

        // The colon is drawn at the same centre as the time text, so it lands in the space between
        // hour and minute and takes handlePaint's colour.
        Rect rect2 = new Rect();
        timeTextPaint.getTextBounds("1", 0, "1".length(), rect2);
        canvas.drawText(":", this.centerX, this.centerY + ((float) rect2.height()) / 2.0f, this.handlePaint);
        // The labels are rewritten on every draw, not only on change. startSelected sends the time
        // to tvStartTime, otherwise to tvEndTime, matching the angle timeTicks was last
        // computed from.
        if (this.onTimeChangedListener != null) {
            if (this.startSelected) {
                Object labelHourText = hour < 10 ? "0" + hour : Integer.valueOf(hour);
                int labelMinute = ((this.timeTicks - (hour * 150)) * 10) / 25;
                Object labelMinuteText = labelMinute < 10 ? "0" + labelMinute : Integer.valueOf(labelMinute);
                // The label uses a colon, unlike the centre text. This cast throws
                // ClassCastException for any listener that is not a TimeLabelUpdater.
                TimeLabelUpdater labelUpdater = (TimeLabelUpdater) this.onTimeChangedListener;
                labelUpdater.binding.tvStartTime.setText(labelHourText + ":" + labelMinuteText);
            } else {
                Object labelHourText = hour < 10 ? "0" + hour : Integer.valueOf(hour);
                int labelMinute = ((this.timeTicks - (hour * 150)) * 10) / 25;
                Object labelMinuteText = labelMinute < 10 ? "0" + labelMinute : Integer.valueOf(labelMinute);
                TimeLabelUpdater labelUpdater = (TimeLabelUpdater) this.onTimeChangedListener;
                labelUpdater.binding.tvEndTime.setText(labelHourText + ":" + labelMinuteText);
            }
        }
        // Closes the save left open at the end of the handle branch.
        canvas.restore();
        canvas.save();
        canvas.restore();
        super.onDraw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        this.centerX = ((float) width) / 2.0f;
        this.centerY = ((float) height) / 2.0f;
        // The constructor's sizes take this branch (a 30 dp inset plus a 1 dp stroke against a 15
        // dp handle). The other branch pulls the ring in by the amount a handle overhangs the
        // inset.
        if (this.ringInset + this.ringStrokeWidth >= this.handleRadius) {
            this.outerRadius = (float) ((width / 2) - (this.ringStrokeWidth / 2));
        } else {
            this.outerRadius = (float) ((width / 2) - ((this.handleRadius - this.ringInset) - (this.ringStrokeWidth / 2)));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) {
        // Only a Bundle is unpacked; other state goes straight to the superclass. A missing end
        // angle reads as 0, while a missing start angle keeps the value set by the constructor.
        if (parcelable instanceof Bundle) {
            Bundle bundle = (Bundle) parcelable;
            super.onRestoreInstanceState(bundle.getParcelable(this.statusKey));
            this.endAngle = bundle.getFloat(this.radianKey);
            this.startAngle = bundle.getFloat(this.startRadianKey, this.startAngle);
            // timeTicks again follows the end angle, whatever startSelected holds.
            this.timeTicks = (int) (((double) this.endAngle) * 9.549296585513721d * 60);
            return;
        }
        super.onRestoreInstanceState(parcelable);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(this.statusKey, super.onSaveInstanceState());
        // Both angles are kept, so a drag of either handle outlives the view.
        bundle.putFloat(this.radianKey, this.endAngle);
        bundle.putFloat(this.startRadianKey, this.startAngle);
        return bundle;
    }

    /**
     * Always returns true, so the view claims the gesture at ACTION_DOWN and keeps receiving its
     * MOVE and UP events even when no handle was hit.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        IntrinsicChecksKt.checkNotNull(motionEvent);
        // ANDing with the masked action yields the masked action. CANCEL ends a drag as UP does.
        // Other actions are consumed without effect.
        int action = motionEvent.getAction() & motionEvent.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            float endTouchX = motionEvent.getX();
            float endTouchY = motionEvent.getY();
            double endTrackRadius = (double) ((this.outerRadius - (this.ringStrokeWidth / 2.0f)) - this.ringInset);
            // The end-angle handle is tested first, so it wins where the two handles overlap.
            // draggingEndHandle moves endAngle and draggingStartHandle moves startAngle.
            double endHandleDistance = Math.sqrt(Math.pow(((double) endTouchX) - (((double) this.centerX) + (Math.sin((double) this.endAngle) * endTrackRadius)), 2.0d) + Math.pow(((double) endTouchY) - (((double) this.centerY) - (Math.cos((double) this.endAngle) * endTrackRadius)), 2.0d));
            // The handle centre is (centerX + sin(angle) * r, centerY - cos(angle) * r), and a
            // touch within handleRadius of it starts a drag. For example, endAngle PI/2 with r 438
            // puts the handle 438 px right of the centre. A disabled view never starts a drag.
            if (endHandleDistance < this.handleRadius && isEnabled()) {
                this.draggingEndHandle = true;
                this.startSelected = false;
                this.touchAngle = angleAt(motionEvent.getX(), motionEvent.getY());
            } else {
                float startTouchX = motionEvent.getX();
                float startTouchY = motionEvent.getY();
                double startTrackRadius = (double) ((this.outerRadius - (this.ringStrokeWidth / 2.0f)) - this.ringInset);
                double startHandleDistance = Math.sqrt(Math.pow(((double) startTouchX) - (((double) this.centerX) + (Math.sin((double) this.startAngle) * startTrackRadius)), 2.0d) + Math.pow(((double) startTouchY) - (((double) this.centerY) - (startTrackRadius * Math.cos((double) this.startAngle))), 2.0d));
                if (startHandleDistance < this.handleRadius && isEnabled()) {
                    this.draggingStartHandle = true;
                    this.startSelected = true;
                    this.touchAngle = angleAt(motionEvent.getX(), motionEvent.getY());
                }
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Clears one flag per release, checking end before start just as ACTION_DOWN does.
            if (this.draggingEndHandle && isEnabled()) {
                this.draggingEndHandle = false;
            } else if (this.draggingStartHandle && isEnabled()) {
                this.draggingStartHandle = false;
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (this.draggingEndHandle && isEnabled()) {
                float newAngle = angleAt(motionEvent.getX(), motionEvent.getY());
                // Keep the reference angle continuous when the finger crosses the top of the dial
                if (this.touchAngle > Math.toRadians(270.0d) && newAngle < Math.toRadians(90.0d)) {
                    // Example: with touchAngle at 350 degrees and a new angle of 5 degrees,
                    // touchAngle becomes -10, so the delta is +15 rather than -345.
                    this.touchAngle -= 6.2831855f;
                } else if (this.touchAngle < Math.toRadians(90.0d) && newAngle > Math.toRadians(270.0d)) {
                    this.touchAngle += 6.2831855f;
                }
                this.endAngle = (newAngle - this.touchAngle) + this.endAngle;
                this.touchAngle = newAngle;
                // Wraps the result back into 0..2PI after a delta carries it past either end.
                if (((double) this.endAngle) > 6.283185307179586d) {
                    this.endAngle -= 6.2831855f;
                }
                if (this.endAngle < 0.0f) {
                    this.endAngle += 6.2831855f;
                }
                // The centre text and label then follow the dragged handle; invalidate triggers
                // onDraw, which writes them.
                this.timeTicks = (int) (((double) this.endAngle) * 9.549296585513721d * 60);
                invalidate();
            } else if (this.draggingStartHandle && isEnabled()) {
                // Same steps as the end-handle branch, applied to startAngle.
                float newAngle = angleAt(motionEvent.getX(), motionEvent.getY());
                if (this.touchAngle > Math.toRadians(270.0d) && newAngle < Math.toRadians(90.0d)) {
                    this.touchAngle -= 6.2831855f;
                } else if (this.touchAngle < Math.toRadians(90.0d) && newAngle > Math.toRadians(270.0d)) {
                    this.touchAngle += 6.2831855f;
                }
                this.startAngle = (newAngle - this.touchAngle) + this.startAngle;
                this.touchAngle = newAngle;
                if (((double) this.startAngle) > 6.283185307179586d) {
                    this.startAngle -= 6.2831855f;
                }
                if (this.startAngle < 0.0f) {
                    this.startAngle += 6.2831855f;
                }
                this.timeTicks = (int) (((double) this.startAngle) * 9.549296585513721d * 60);
                invalidate();
            }
        }
        return true;
    }

    /**
     * Replaces the repository, but the angles already read in the constructor are not recomputed.
     */
    public final void setCommonRepository(CommonRepository commonRepository) {
        IntrinsicChecksKt.checkNotNullParameter(commonRepository, "<set-?>");
        this.commonRepository = commonRepository;
    }

    public final void setOnTimeChangedListener(OnTimeChangedListener onTimeChangedListener) {
        // A null argument is ignored, so this method cannot remove a listener once one is set.
        if (onTimeChangedListener != null) {
            this.onTimeChangedListener = onTimeChangedListener;
        }
    }
}
