package app.braneza.draw;

import android.graphics.Bitmap;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.prilavex.braneza.service.Clock9RomanService;

import coroutines.CoroutineJob;
import coroutines.CoroutineDispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import intrinsics.IntrinsicChecksKt;
import messaging.EventDispatcher;
import touch.TouchEventHandler;
import touch.TouchHandler;
import app.util.OpenSettingsAction;

/**
 * Wallpaper engine for the Clock9Roman service. Its lifecycle matches the other clock engines, and
 * only the provider code and draw loop differ.
 */
public final class Clock9RomanWallpaperEngine extends WallpaperService.Engine {

    public boolean visible;
    /**
     * The minute this engine last rendered its own face at, and the service's resets counted then;
     * the service's faceMinute is shared by all its engines.
     */
    public int renderedMinute = -1;
    public int renderedResets;
    public final Clock9RomanService service;
    public Bitmap background;
    public CoroutineJob drawJob;

    public Clock9RomanWallpaperEngine(Clock9RomanService service) {
        // This is an inner-class Engine constructor, so it must bind to the enclosing service
        // instance.
        service.super();
        this.service = service;
        TouchHandler touchHandler = new TouchHandler(service.getApplicationContext(), new OpenSettingsAction(13, service));
        // Each new engine overwrites the service-wide touch handler.
        service.touchHandler = touchHandler;
    }

    @Override
    public void onVisibilityChanged(boolean visibility) {
        if (visibility) {
            // The flag is cleared before cancelling, so the old loop stops even when the cancel is
            // not immediate.
            visible = false;
            CoroutineJob job = drawJob;
            if (job != null) {
                IntrinsicChecksKt.cancelJob(job);
            }
            visible = true;
            // The face may be hours old, so the loop renders it again first.
            renderedMinute = -1;
            // A new draw job is launched on every transition to visible, and the previous one was
            // cancelled just above.
            drawJob = IntrinsicChecksKt.launch(
                    IntrinsicChecksKt.createScope(EmptyCoroutineContext.INSTANCE),
                    CoroutineDispatchers.defaultDispatcher,
                    new Clock9RomanDrawLoop(this),
                    2
            );
        } else {
            visible = false;
            CoroutineJob job = drawJob;
            if (job != null) {
                IntrinsicChecksKt.cancelJob(job);
            }
        }
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        super.onSurfaceCreated(holder);
        // -1 marks the rendered minute as invalid, which forces a render on the new surface.
        service.faceMinute = -1;
        renderedMinute = -1;
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        super.onSurfaceDestroyed(holder);
        // The surface is gone, so drawing must stop before any further canvas lock is attempted.
        visible = false;
        CoroutineJob job = drawJob;
        if (job != null) {
            IntrinsicChecksKt.cancelJob(job);
        }
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        // Touches reach onTouchEvent only when enabled
        setTouchEventsEnabled(true);
        EventDispatcher eventBus = EventDispatcher.getDefault();
        // The service is shared, so registration is skipped when another engine already did it.
        if (!eventBus.isRegistered(service)) {
            EventDispatcher.getDefault().register(service);
        }
        service.engines++;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        visible = false;
        CoroutineJob job = drawJob;
        if (job != null) {
            IntrinsicChecksKt.cancelJob(job);
        }
        // Only the last engine of the service unregisters it; the others still need its events.
        if (--service.engines == 0)
            EventDispatcher.getDefault().unregister(service);
        if (background != null) {
            // The bitmap is recycled and then dropped, so nothing draws a recycled bitmap.
            background.recycle();
            background = null;
        }
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        TouchEventHandler touchHandler = service.touchHandler;
        if (touchHandler != null) {
            touchHandler.handleEvent(event);
        }
    }
}
