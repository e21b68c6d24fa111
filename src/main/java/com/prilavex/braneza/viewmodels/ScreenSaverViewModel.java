/*
 * Renders a clock screen saver into bitmaps. The constructor allocates two square bitmaps and
 * starts a ScreenSaverDrawLoop on a background dispatcher in the view model's scope. drawFrame
 * works in two passes: it renders the chosen skin's face into clockBitmap only when the minute
 * differs from lastMinute, then clears bufferBitmap and draws the hands onto bufferCanvas from
 * clockBitmap, adding the skin's overlay when the settings ask for it. frame is the same LiveData
 * instance as mutableFrame.
 */
package com.prilavex.braneza.viewmodels;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import utils.ScreenUtils;

import repository.CommonRepository;

import coroutines.CoroutineDispatchers;
import coroutines.CoroutineJob;

import java.util.Calendar;

import intrinsics.IntrinsicChecksKt;

import app.clock.draw.ScreenSaverDrawLoop;

import scope.ViewModelScopes;

/**
 * Drawing starts as soon as the object is constructed; the class has no start or stop method of
 * its own.
 */
public final class ScreenSaverViewModel extends AndroidViewModel {

    public final Application application;
    public final CommonRepository commonRepository;

    public final int screenSize;

    /**
     * -1 is never a minute (0–59), so the first drawFrame call always renders the face.
     */
    public int lastMinute = -1;

    /**
     * clockBitmap holds the face, re-rendered once per minute; bufferBitmap receives the composed
     * frame on every call.
     */
    public Bitmap clockBitmap;
    public Bitmap bufferBitmap;
    public Canvas bufferCanvas;

    public CoroutineJob drawJob;

    public final MutableLiveData mutableFrame = new MutableLiveData();
    public final MutableLiveData frame = mutableFrame;

    public ScreenSaverViewModel(Application application, CommonRepository commonRepository) {
        super(application);
        IntrinsicChecksKt.checkNotNullParameter(commonRepository, "commonRepository");
        this.application = application;
        this.commonRepository = commonRepository;
        // Read once; each bitmap is screenSize by screenSize at 4 bytes per pixel, e.g. 1080 gives
        // 1080 × 1080 × 4 = 4,665,600 bytes per bitmap.
        this.screenSize = ScreenUtils.getScreenSize(application);

        // Launch initial draw
        clockBitmap = Bitmap.createBitmap(screenSize, screenSize, Bitmap.Config.ARGB_8888);
        bufferBitmap = Bitmap.createBitmap(screenSize, screenSize, Bitmap.Config.ARGB_8888);
        bufferCanvas = new Canvas(bufferBitmap);

        drawJob = IntrinsicChecksKt.launch(
                ViewModelScopes.getViewModelScope(this),
                CoroutineDispatchers.background,
                new ScreenSaverDrawLoop(this),
                2
        );
    }

    /**
     * skinIndex selects one of twelve skins, 0–11; any other value matches neither switch, so
     * nothing is rendered and the call leaves only a cleared buffer.
     */
    public static void drawFrame(
            ScreenSaverViewModel model,
            Calendar calendar,
            int faceSize,
            float centreX,
            float centreY,
            int skinIndex
    ) {
        // The face changes only when the minute changes, e.g. 10:41:59 to 10:42:00.
        int currentMinute = calendar.get(Calendar.MINUTE);
        CommonRepository commonRepository = model.commonRepository;

        if (currentMinute != model.lastMinute) {
            // Reads the calendar again rather than reusing currentMinute, which gives the same
            // value because the calendar is not changed in between.
            model.lastMinute = calendar.get(Calendar.MINUTE);
            Application application = model.application;

            switch (skinIndex) {
                // Faces are rendered at faceSize, not screenSize, and overwrite clockBitmap for
                // the new minute.
                case 0 -> commonRepository.clock0Drawer.renderFace(application, model.clockBitmap, faceSize);
                case 1 -> commonRepository.clock1Drawer.renderFace(application, model.clockBitmap, faceSize);
                case 2 -> commonRepository.clock2DigitalDrawer.renderFace(application, model.clockBitmap, faceSize);
                case 3 -> commonRepository.clock3Drawer.renderFace(application, model.clockBitmap, faceSize);
                case 4 -> commonRepository.clock4Drawer.renderFace(application, model.clockBitmap, faceSize);
                case 5 -> commonRepository.clock5Drawer.renderFace(application, model.clockBitmap, faceSize);
                case 6 -> commonRepository.clock6Drawer.renderFace(application, model.clockBitmap, faceSize);
                case 7 -> commonRepository.clock7Drawer.renderFace(application, model.clockBitmap, faceSize);
                case 8 -> commonRepository.clock8MinimalDrawer.renderFace(application, model.clockBitmap, faceSize);
                case 9 -> commonRepository.clock9RomanDrawer.renderFace(application, model.clockBitmap, faceSize);
                case 10 -> commonRepository.clock10Drawer.renderFace(application, model.clockBitmap, faceSize);
                case 11 -> commonRepository.clock11Drawer.renderFace(application, model.clockBitmap, faceSize);
            }
        }

        Bitmap bufferBitmap = model.bufferBitmap;
        // The erase is skipped when bufferBitmap is null, but bufferCanvas is still passed on to
        // the draw calls below.
        if (bufferBitmap != null) {
            // Cleared to transparent on every call, so hands from the previous frame do not remain
            // under the new ones.
            bufferBitmap.eraseColor(Color.TRANSPARENT);
        }

        Canvas bufferCanvas = model.bufferCanvas;

        switch (skinIndex) {
            case 0 -> {
                // Every skin draws the hands the same way, from clockBitmap at the given centre;
                // only the overlay differs.
                commonRepository.clockHands.draw(bufferCanvas, model.clockBitmap, centreX, centreY);
                if (commonRepository.clockSettings.showOverlay) {
                    // The overlay is drawn after the hands, so it lies on top of them.
                    commonRepository.clock0Drawer.drawOverlay(model.bufferCanvas, faceSize, centreX, centreY);
                }
            }
            case 1 -> {
                commonRepository.clockHands.draw(bufferCanvas, model.clockBitmap, centreX, centreY);
                if (commonRepository.clockSettings.showOverlay) {
                    commonRepository.clock1Drawer.drawOverlay(model.bufferCanvas, faceSize, centreX, centreY);
                }
            }
            // Skin 2 never draws an overlay, whatever showOverlay says.
            case 2 -> {
                commonRepository.clockHands.draw(bufferCanvas, model.clockBitmap, centreX, centreY);
            }
            case 3 -> {
                commonRepository.clockHands.draw(bufferCanvas, model.clockBitmap, centreX, centreY);
                if (commonRepository.clockSettings.showOverlay) commonRepository.clock3Drawer.drawOverlay(model.bufferCanvas, faceSize, centreX, centreY);
            }
            case 4 -> {
                commonRepository.clockHands.draw(bufferCanvas, model.clockBitmap, centreX, centreY);
                if (commonRepository.clockSettings.showOverlay) commonRepository.clock4Drawer.drawOverlay(model.bufferCanvas, faceSize, centreX, centreY);
            }
            case 5 -> {
                commonRepository.clockHands.draw(bufferCanvas, model.clockBitmap, centreX, centreY);
                if (commonRepository.clockSettings.showOverlay) commonRepository.clock5Drawer.drawOverlay(model.bufferCanvas, faceSize, centreX, centreY);
            }
            case 6 -> {
                commonRepository.clockHands.draw(bufferCanvas, model.clockBitmap, centreX, centreY);
                if (commonRepository.clockSettings.showOverlay) commonRepository.clock6Drawer.drawOverlay(model.bufferCanvas, faceSize, centreX, centreY);
            }
            case 7 -> {
                commonRepository.clockHands.draw(bufferCanvas, model.clockBitmap, centreX, centreY);
                if (commonRepository.clockSettings.showOverlay) commonRepository.clock7Drawer.drawOverlay(model.bufferCanvas, faceSize, centreX, centreY);
            }
            case 8 -> {
                commonRepository.clockHands.draw(bufferCanvas, model.clockBitmap, centreX, centreY);
                if (commonRepository.clockSettings.showOverlay) commonRepository.clock8MinimalDrawer.drawOverlay(model.bufferCanvas, faceSize, centreX, centreY);
            }
            case 9 -> {
                commonRepository.clockHands.draw(bufferCanvas, model.clockBitmap, centreX, centreY);
                if (commonRepository.clockSettings.showOverlay) commonRepository.clock9RomanDrawer.drawOverlay(model.bufferCanvas, faceSize, centreX, centreY);
            }
            case 10 -> {
                commonRepository.clockHands.draw(bufferCanvas, model.clockBitmap, centreX, centreY);
                if (commonRepository.clockSettings.showOverlay) commonRepository.clock10Drawer.drawOverlay(model.bufferCanvas, faceSize, centreX, centreY);
            }
            case 11 -> {
                commonRepository.clockHands.draw(bufferCanvas, model.clockBitmap, centreX, centreY);
                if (commonRepository.clockSettings.showOverlay) commonRepository.clock11Drawer.drawOverlay(model.bufferCanvas, faceSize, centreX, centreY);
            }
        }
    }
}
