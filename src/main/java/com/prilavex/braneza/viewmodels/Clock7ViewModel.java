/*
 * Owns the off-screen surface that a clock face is drawn into. start registers this model as a
 * preferences listener, allocates two square bitmaps with a canvas on the front one, and launches
 * Clock7Renderer with this model. stop releases all of these again. A preference change only
 * resets lastMinute to -1, and stop is the only member that frees what start creates.
 */
package com.prilavex.braneza.viewmodels;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.clock.draw.Clock7Renderer;

import utils.ScreenUtils;

import repository.CommonRepository;

import coroutines.CoroutineDispatchers;
import coroutines.CoroutineJob;

import scope.ViewModelScopes;

import intrinsics.IntrinsicChecksKt;

public final class Clock7ViewModel extends AndroidViewModel implements SharedPreferences.OnSharedPreferenceChangeListener {

    public Bitmap backBitmap;
    public Bitmap frontBitmap;
    public final Application application;

    public Canvas canvas;
    public final CommonRepository commonRepository;
    public final int clockSize;
    public final MutableLiveData mutableState;
    public CoroutineJob updateJob;
    public final MutableLiveData state;
    /**
     * -1 lies outside 0 to 59, so it matches no minute of an hour. The constructor, start and the
     * listener are the only members here that write it.
     */
    public int lastMinute;

    public Clock7ViewModel(Application app, CommonRepository commonRepository) {
        super(app);
        IntrinsicChecksKt.checkNotNullParameter(commonRepository, "commonRepository");
        this.application = app;
        this.commonRepository = commonRepository;
        this.lastMinute = -1;
        this.clockSize = ScreenUtils.getScreenSize(app);
        MutableLiveData mutableLiveData = new MutableLiveData();
        this.mutableState = mutableLiveData;
        this.state = mutableLiveData;
    }

    /**
     * The listener is registered before the renderer launches, so changes made during drawing
     * reset lastMinute.
     */
    public final void start() {
        Application app = this.application;
        SharedPreferences sharedPreferences = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        // clockSize is both the width and the height, so each bitmap is square. At ARGB_8888's 4
        // bytes a pixel, a size of 1080 costs 1080 × 1080 × 4 = 4,665,600 bytes per bitmap.
        this.backBitmap = Bitmap.createBitmap(this.clockSize, this.clockSize, Bitmap.Config.ARGB_8888);
        this.frontBitmap = Bitmap.createBitmap(this.clockSize, this.clockSize, Bitmap.Config.ARGB_8888);
        Bitmap bitmap = this.frontBitmap;
        IntrinsicChecksKt.checkNotNull(bitmap);
        this.canvas = new Canvas(bitmap);
        // The bitmaps are new and blank, so the first frame renders the face in any minute.
        this.lastMinute = -1;
        // updateJob keeps the launched job so that stop can cancel it. A second start before stop
        // overwrites both bitmaps and this job without releasing them.
        this.updateJob = IntrinsicChecksKt.launch(ViewModelScopes.getViewModelScope(this), CoroutineDispatchers.defaultDispatcher, new Clock7Renderer(this), 2);
    }


    public final void stop() {
        // Under the lock the renderer draws each frame with, so no frame is mid-draw here
        synchronized (this) {
            Canvas canvas = this.canvas;
            if (canvas != null) {
                // Detaching the canvas first leaves it bound to no bitmap once frontBitmap is
                // recycled below.
                canvas.setBitmap(null);
            }
            Bitmap bitmap = this.backBitmap;
            if (bitmap != null) {
                // recycle frees the pixel memory, and nulling the field right after lets a
                // repeated stop skip it.
                bitmap.recycle();
            }
            this.backBitmap = null;
            Bitmap bitmap2 = this.frontBitmap;
            if (bitmap2 != null) {
                bitmap2.recycle();
            }
            this.frontBitmap = null;
            this.canvas = null;
            CoroutineJob coroutineJob = this.updateJob;
            if (coroutineJob != null) {
                IntrinsicChecksKt.cancelJob(coroutineJob);
            }
            Application app = this.application;
            SharedPreferences sharedPreferences = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
            // This uses the same file name and mode as start, so it removes the registration made
            // there.
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        }
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // Both arguments are ignored, so a change to any key in that preferences file resets the
        // minute.
        this.lastMinute = -1;
    }

}
