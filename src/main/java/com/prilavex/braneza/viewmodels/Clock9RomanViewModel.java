package com.prilavex.braneza.viewmodels;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import utils.ScreenUtils;

import repository.CommonRepository;

import coroutines.CoroutineDispatchers;
import coroutines.CoroutineJob;

import intrinsics.IntrinsicChecksKt;

import app.clock.draw.Clock9DrawLoop;

import scope.ViewModelScopes;

/**
 * Same structure as the minimal clock model, but drives the Roman clock draw loop over the same
 * pair of square bitmaps.
 */
public final class Clock9RomanViewModel extends AndroidViewModel implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final Application application;
    public final CommonRepository commonRepository;

    public final int screenSize;

    /**
     * -1 is outside 0 to 59, so the face is always redrawn on the first frame.
     */
    public int lastMinute = -1;

    public Bitmap clockBitmap;
    public Bitmap bufferBitmap;
    public Canvas bufferCanvas;

    public CoroutineJob drawJob;

    public final MutableLiveData mutableFrame = new MutableLiveData();
    public final MutableLiveData frame = mutableFrame;
    /** The frame under the name the widget configuration screens observe. */
    public final MutableLiveData state = mutableFrame;

    public Clock9RomanViewModel(Application application, CommonRepository commonRepository) {
        super(application);
        IntrinsicChecksKt.checkNotNullParameter(commonRepository, "commonRepository");
        this.application = application;
        this.commonRepository = commonRepository;
        this.screenSize = ScreenUtils.getScreenSize(application);
    }

    public final void startDrawing() {
        // Register preference listener
        application.getSharedPreferences(
                application.getPackageName(),
                Context.MODE_PRIVATE
        ).registerOnSharedPreferenceChangeListener(this);

        // Create bitmaps
        clockBitmap = Bitmap.createBitmap(screenSize, screenSize, Bitmap.Config.ARGB_8888);
        // Both bitmaps are screenSize by screenSize at 4 bytes per pixel; calling start twice
        // replaces them without recycling the old ones.
        bufferBitmap = Bitmap.createBitmap(screenSize, screenSize, Bitmap.Config.ARGB_8888);
        bufferCanvas = new Canvas(bufferBitmap);

        // The bitmaps are new and blank, so the first frame renders the face in any minute.
        lastMinute = -1;

        // Launch the drawing coroutine
        drawJob = IntrinsicChecksKt.launch(
                ViewModelScopes.getViewModelScope(this),
                CoroutineDispatchers.background,
                new Clock9DrawLoop(this),
                2
        );
    }

    public final void stopDrawing() {
        // Under the lock the renderer draws each frame with, so no frame is mid-draw here
        synchronized (this) {
            // Recycle bitmaps and release canvas
            if (bufferCanvas != null) {
                // Unhook the canvas before recycling the bitmap it draws into.
                bufferCanvas.setBitmap(null);
            }
            if (clockBitmap != null) {
                clockBitmap.recycle();
            }
            clockBitmap = null;
            if (bufferBitmap != null) {
                bufferBitmap.recycle();
            }
            bufferBitmap = null;
            bufferCanvas = null;

            // Cancel coroutine
            if (drawJob != null) {
                // Cancellation comes last; a loop iteration in flight can still see the nulled
                // bitmaps.
                IntrinsicChecksKt.cancelJob(drawJob);
            }

            // Unregister the preference listener from the same preferences start registered it with
            application.getSharedPreferences(
                    application.getPackageName(),
                    Context.MODE_PRIVATE
            ).unregisterOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Reset last minute so clock redraws next frame
        lastMinute = -1;
    }

    /** startDrawing under the name the widget configuration screens call. */
    public final void start() {
        startDrawing();
    }

    /** stopDrawing under the name the widget configuration screens call. */
    public final void stop() {
        stopDrawing();
    }
}
