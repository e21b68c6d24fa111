package app.braneza.draw;

import android.graphics.Bitmap;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.prilavex.braneza.service.Clock11Service;

import coroutines.CoroutineJob;
import coroutines.CoroutineDispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import intrinsics.IntrinsicChecksKt;
import messaging.EventDispatcher;
import touch.TouchEventHandler;
import touch.TouchHandler;
import app.util.OpenSettingsAction;

/**
 * One wallpaper engine for the Clock11 service: it runs a draw coroutine while visible and
 * forwards touches to the service's touch handler.
 */
public final class Clock11WallpaperEngine extends WallpaperService.Engine {

    public boolean visible;
    /**
     * The minute this engine last rendered its own face at, and the service's resets counted then;
     * the service's faceMinute is shared by all its engines.
     */
    public int renderedMinute = -1;
    public int renderedResets;
    public final Clock11Service service;
    public Bitmap background;
    public CoroutineJob drawJob;

    public Clock11WallpaperEngine(Clock11Service service) {
        // This is an inner class of WallpaperService.Engine, so it has to be bound to the service
        // instance.
        service.super();
        this.service = service;
        TouchHandler touchHandler = new TouchHandler(service.getApplicationContext(), new OpenSettingsAction(4, service));
        // The handler is stored on the service, so a newer engine replaces the handler an earlier
        // engine installed.
        service.touchHandler = touchHandler;
    }

    @Override
    public void onVisibilityChanged(boolean visibility) {
        if (visibility) {
            // The flag is cleared before the old job is cancelled, so a loop that checks it sees a
            // stop even if the cancel is late.
            visible = false;
            CoroutineJob job = drawJob;
            if (job != null) {
                IntrinsicChecksKt.cancelJob(job);
            }
            visible = true;
            // The face may be hours old, so the loop renders it again first.
            renderedMinute = -1;
            // Each time the engine becomes visible it starts a fresh loop, so at most one job is
            // referenced by drawJob.
            drawJob = IntrinsicChecksKt.launch(
                    IntrinsicChecksKt.createScope(EmptyCoroutineContext.INSTANCE),
                    CoroutineDispatchers.defaultDispatcher,
                    new Clock11DrawLoop(this),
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
        // Setting -1 forces the next draw to render again for the new surface.
        service.faceMinute = -1;
        renderedMinute = -1;
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        super.onSurfaceDestroyed(holder);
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
        // This guard prevents a double registration when several engines share one service.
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
            // Recycling frees the bitmap's pixels; nulling it stops any later use of a recycled
            // bitmap.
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
