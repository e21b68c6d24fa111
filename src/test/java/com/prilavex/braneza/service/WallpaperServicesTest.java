/*
 * Robolectric test for each of the twelve clock wallpaper services. It creates two engines per
 * service over FrameHolder surfaces. Each visible engine must post frames, and its face bitmap
 * must equal what the design's drawer renders through renderFace. Each engine must stop posting
 * once hidden, and after one engine is destroyed a SETTINGS_CHANGED event must still redraw the
 * other. Private state is reached by name through ReflectionHelpers: the engine's mSurfaceHolder,
 * drawJob and background, and the service's commonRepository with its drawer field. await polls
 * with a 10 s limit, and waitOutMinuteChange keeps comparisons clear of a minute change.
 */
package com.prilavex.braneza.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.ImageReader;
import android.service.wallpaper.WallpaperService;

import com.android.internal.view.BaseSurfaceHolder;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import coroutines.CoroutineJob;
import messaging.SettingChangeEvent;
import messaging.EventDispatcher;
import repository.CommonRepository;
import utils.ScreenUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperServicesTest {
    /**
     * Frame size for both holders. The square face uses the smaller side, so it is 240 by 240.
     */
    private static final int WIDTH = 240;
    private static final int HEIGHT = 320;

    @Test
    public void visibleEnginesDrawTheirFaceStopWhenHiddenAndRedrawAfterASettingsEvent() throws Exception {
        Class<? extends WallpaperService>[] services = new Class[] {
                Clock0Service.class, Clock1Service.class, Clock2DigitalService.class, Clock3Service.class,
                Clock4Service.class, Clock5Service.class, Clock6Service.class, Clock7Service.class,
                Clock8MinimalService.class, Clock9RomanService.class, Clock10Service.class, Clock11Service.class};
        for (Class<? extends WallpaperService> type : services) {
            // The design name is derived from the class name, e.g. Clock2DigitalService gives
            // "Clock2Digital". From that, the drawer field becomes "c" + "lock2Digital" +
            // "Drawer", i.e. "clock2DigitalDrawer".
            String design = type.getSimpleName().replace("Service", "");
            WallpaperService service = Robolectric.buildService(type).create().get();
            CommonRepository repository = ReflectionHelpers.getField(service, "commonRepository");
            Object drawer = ReflectionHelpers.getField(repository, "c" + design.substring(1) + "Drawer");
            FrameHolder holder = new FrameHolder();
            FrameHolder otherHolder = new FrameHolder();
            WallpaperService.Engine engine = createEngine(service, holder);
            // A second engine of the same service, as the preview beside the home screen
            WallpaperService.Engine other = createEngine(service, otherHolder);
            // Before the engine has been visible, it has no face bitmap yet.
            assertNull(design, face(engine));
            waitOutMinuteChange();

            engine.onVisibilityChanged(true);
            runUntilHidden(engine, holder);
            // A frame filled only with the background colour would mean the face was never drawn
            // onto the surface.
            Bitmap plain = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
            plain.eraseColor(repository.clockSettings.backgroundColor);
            assertFalse(design, holder.frame.sameAs(plain));
            assertTrue(design, face(engine).sameAs(expectedFace(service, repository, drawer)));

            // In the same minute the other engine draws its own face too
            other.onVisibilityChanged(true);
            // Two posted frames from the second engine mean its loop has run and its face is ready
            // to compare.
            await(() -> otherHolder.posted.get() >= 2);
            assertTrue(design, face(other).sameAs(expectedFace(service, repository, drawer)));

            // Within the same minute only a settings event makes the face render again, and the end
            // of one engine leaves the service's events to the other
            engine.onDestroy();
            waitOutMinuteChange();
            // Painting the face magenta makes the later match possible only if the event really
            // renders the face again.
            face(other).eraseColor(Color.MAGENTA);
            EventDispatcher.getDefault().post(SettingChangeEvent.SETTINGS_CHANGED);
            await(() -> face(other).sameAs(expectedFace(service, repository, drawer)));
            runUntilHidden(other, otherHolder);
            other.onDestroy();
            // The ImageReader surfaces are released by hand once both engines are gone.
            holder.getSurface().release();
            otherHolder.getSurface().release();
        }
    }

    private static WallpaperService.Engine createEngine(WallpaperService service, FrameHolder holder) {
        WallpaperService.Engine engine = service.onCreateEngine();
        // The holder is placed in the engine's private field before onCreate, so the engine locks
        // and posts canvases through FrameHolder.
        ReflectionHelpers.setField(WallpaperService.Engine.class, engine, "mSurfaceHolder", holder);
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        return engine;
    }

    /** Waits for two more posted frames, hides the engine and waits for its loop to end. */
    private static void runUntilHidden(WallpaperService.Engine engine, FrameHolder holder) throws Exception {
        // Records the posted count first, so the wait below needs two frames beyond this point.
        // After hiding, it waits for drawJob to complete, then checks that 50 ms pass with no new
        // post.
        int posted = holder.posted.get();
        await(() -> holder.posted.get() >= posted + 2);
        engine.onVisibilityChanged(false);
        CoroutineJob job = ReflectionHelpers.getField(engine, "drawJob");
        await(() -> job.job.isCompleted());
        int after = holder.posted.get();
        Thread.sleep(50);
        assertEquals(after, holder.posted.get());
    }

    private static Bitmap expectedFace(Context context, CommonRepository repository, Object drawer) {
        // With 240 by 320, the face is 240 square. ScreenUtils.faceSize then scales that side by
        // the current clock settings before renderFace draws into it.
        int size = Math.min(WIDTH, HEIGHT);
        Bitmap face = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        ReflectionHelpers.callInstanceMethod(drawer, "renderFace",
                ClassParameter.from(Context.class, context.getApplicationContext()),
                ClassParameter.from(Bitmap.class, face),
                ClassParameter.from(int.class, ScreenUtils.faceSize(size, repository.clockSettings)));
        return face;
    }

    /** The face bitmap the engine keeps in its background field. */
    private static Bitmap face(Object engine) {
        // Null until the engine has drawn once, as the first check in the test relies on.
        return ReflectionHelpers.getField(engine, "background");
    }

    /** The face shows the minute, so a check is not started in the last seconds of one. */
    private static void waitOutMinuteChange() throws InterruptedException {
        // Waits through seconds 58 and 59, so that a face rendered now and one rendered for
        // comparison show the same minute.
        while (Calendar.getInstance().get(Calendar.SECOND) >= 58) {
            Thread.sleep(100);
        }
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 10 s from the call. The condition is polled every 5 ms, and the assert
        // fails the test once the deadline passes while the condition is still false.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(5);
        }
    }

    /** A surface holder whose canvas draws into a bitmap; it counts the frames posted. */
    private static final class FrameHolder extends BaseSurfaceHolder {
        /**
         * Each lockCanvas wraps this same bitmap, so it always holds the latest frame drawn.
         */
        final Bitmap frame = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        final AtomicInteger posted = new AtomicInteger();

        FrameHolder() {
            // A real Surface of the same size backs the holder, taken from a two-image
            // ImageReader. The test releases it at the end.
            mSurface = ImageReader.newInstance(WIDTH, HEIGHT, PixelFormat.RGBA_8888, 2).getSurface();
        }

        @Override
        public Canvas lockCanvas() {
            return new Canvas(frame);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            // Only counts the post: the drawing is already in frame through the canvas.
            posted.incrementAndGet();
        }

        @Override
        public void onUpdateSurface() {
        }

        @Override
        public void onRelayoutContainer() {
        }

        @Override
        public boolean onAllowLockCanvas() {
            // Always allowing the lock lets the engine draw whenever its loop asks.
            return true;
        }

        @Override
        public boolean isCreating() {
            return false;
        }

        @Override
        public void setKeepScreenOn(boolean screenOn) {
        }
    }
}
