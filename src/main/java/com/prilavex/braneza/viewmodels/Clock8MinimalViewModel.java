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

import app.clock.draw.Clock8MinimalRenderer;

import scope.ViewModelScopes;

/**
 * Renders a square clock face off the main thread and republishes it through frame; preference
 * changes force the face to be rebuilt on the next pass.
 */
public final class Clock8MinimalViewModel extends AndroidViewModel implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final Application application;
    public final CommonRepository commonRepository;

    public final int screenSize;

    /**
     * -1 never equals a real minute (0 to 59), so the first frame after start or a preference
     * change always repaints the face.
     */
    public int lastMinute = -1;

    public Bitmap clockBitmap;
    public Bitmap bufferBitmap;
    public Canvas bufferCanvas;

    public CoroutineJob drawJob;

    /**
     * frame is the same object as mutableFrame, exposed under a second name for observers.
     */
    public final MutableLiveData mutableFrame = new MutableLiveData();
    public final MutableLiveData frame = mutableFrame;
    /** The frame under the name the widget configuration screens observe. */
    public final MutableLiveData state = mutableFrame;

    public Clock8MinimalViewModel(Application application, CommonRepository commonRepository) {
        super(application);
        IntrinsicChecksKt.checkNotNullParameter(commonRepository, "commonRepository");
        this.application = application;
        this.commonRepository = commonRepository;
        this.screenSize = ScreenUtils.getScreenSize(application);
    }

    public final void startDrawing() {
        // Register SharedPreferences listener
        application.getSharedPreferences(
                application.getPackageName(),
                Context.MODE_PRIVATE
        ).registerOnSharedPreferenceChangeListener(this);

        // Create bitmaps once
        clockBitmap = Bitmap.createBitmap(screenSize, screenSize, Bitmap.Config.ARGB_8888);
        // Two equal bitmaps: clockBitmap holds the face, bufferBitmap is what each frame is
        // composed into. Each ARGB_8888 bitmap costs 4 bytes per pixel, so 1080 gives about 4.7 MB
        // apiece.
        bufferBitmap = Bitmap.createBitmap(screenSize, screenSize, Bitmap.Config.ARGB_8888);
        bufferCanvas = new Canvas(bufferBitmap);

        // The bitmaps are new and blank, so the first frame renders the face in any minute.
        lastMinute = -1;

        // Launch coroutine to draw frames
        drawJob = IntrinsicChecksKt.launch(
                ViewModelScopes.getViewModelScope(this),
                CoroutineDispatchers.background,
                new Clock8MinimalRenderer(this),
                2
        );
    }

    public final void stopDrawing() {
        // Under the lock the renderer draws each frame with, so no frame is mid-draw here
        synchronized (this) {
            // Release bitmaps and canvas
            if (bufferCanvas != null) {
                // Detach the canvas first so it no longer points at a bitmap that is about to be
                // recycled.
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

            // Cancel drawing coroutine
            if (drawJob != null) {
                // The job is cancelled after the bitmaps are recycled and nulled, so a pass already
                // running may meet null fields.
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
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String str) {
        // Reset last minute to force redraw on next frame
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
