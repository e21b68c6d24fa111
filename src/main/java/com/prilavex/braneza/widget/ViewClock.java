/*
 * Draws the clock as a square bitmap face plus hands and an overlay, placed by offsets taken from
 * the settings, and lets a drag store a new position. The repository comes from the view's
 * component at construction; drawing waits until setImageCreated(true) and the view has a size.
 * The face bitmap is cached and re-rendered only when the size, the face size or the minute
 * changes.
 */
package com.prilavex.braneza.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

import app.injection.ViewComponent;
import app.views.ViewClockInjector;
import clock.settings.ClockSettings;
import components.ComponentHolder;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import prefs.SettingsStore;
import repository.CommonRepository;
import utils.ScreenUtils;

/**
 * The clock at its stored size and position on the position screen; dragging it moves it and
 * stores the new position.
 */
public final class ViewClock extends View implements ComponentHolder {
    public CommonRepository commonRepository;
    public ViewComponentManager componentManager;
    public boolean imageCreated;
    public Bitmap face;
    public int faceMinute = -1;
    public int faceDrawnSize = -1;

    public ViewClock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // generatedComponent creates the component manager on this first call, so later calls
        // reuse it.
        this.commonRepository = (CommonRepository) ((ViewComponent) (ViewClockInjector) generatedComponent()).appComponent.commonRepository.get();
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }

    /** Starts showing the clock once the screen has set itself up. */
    public final void setImageCreated(boolean created) {
        this.imageCreated = created;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!imageCreated || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        ClockSettings settings = commonRepository.clockSettings;
        // The face is square on the smaller side: a 1080 by 1500 view gives a 1080-pixel bitmap.
        int size = Math.min(getWidth(), getHeight());
        int faceSize = ScreenUtils.faceSize(size, settings);
        int minute = Calendar.getInstance().get(Calendar.MINUTE);
        // faceMinute starts at -1, which no minute from 0 to 59 equals, so the first draw always
        // renders the face; after that, frames within the same minute and size reuse it.
        if (face == null || face.getWidth() != size || faceDrawnSize != faceSize || faceMinute != minute) {
            face = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            commonRepository.clock0Drawer.renderFace(getContext(), face, faceSize);
            faceMinute = minute;
            faceDrawnSize = faceSize;
        }
        float cx = ScreenUtils.offsetX(canvas, faceSize, settings);
        float cy = ScreenUtils.offsetY(canvas, faceSize, settings);
        commonRepository.clockHands.draw(canvas, face, cx, cy);
        commonRepository.clock0Drawer.drawOverlay(canvas, faceSize, cx, cy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            SettingsStore store = commonRepository.settingsStore;
            SharedPreferences.Editor editor = store.preferences.edit();
            // The position is stored as the offset from the centre as a fraction of the size: on a
            // 1000-wide view a touch at x 750 stores (750 - 500) / 1000 = 0.25, and touches inside
            // the view range from -0.5 to 0.5.
            editor.putFloat(store.positionXKey, (event.getX() - getWidth() / 2f) / getWidth());
            editor.putFloat(store.positionYKey, (event.getY() - getHeight() / 2f) / getHeight());
            editor.apply();
            commonRepository.clockSettings.loadSettings();
            invalidate();
            // Returning true for the down is what keeps the move events coming to this view.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
