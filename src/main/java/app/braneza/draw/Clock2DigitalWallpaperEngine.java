package app.braneza.draw;

import android.graphics.Bitmap;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.prilavex.braneza.service.Clock2DigitalService;

import coroutines.CoroutineJob;
import coroutines.CoroutineDispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import intrinsics.IntrinsicChecksKt;
import messaging.EventDispatcher;
import touch.TouchEventHandler;
import touch.TouchHandler;
import app.util.OpenSettingsAction;

/**
 * Wallpaper engine for the Clock2Digital service. Its lifecycle matches the other clock engines,
 * and only the provider code and draw loop differ.
 */
public final class Clock2DigitalWallpaperEngine extends WallpaperService.Engine {

    public boolean visible;
    /**
     * The minute this engine last rendered its own face at, and the service's resets counted then;
     * the service's faceMinute is shared by all its engines.
     */
    public int renderedMinute = -1;
    public int renderedResets;
    public final Clock2DigitalService service;
    public Bitmap background;
    public CoroutineJob drawJob;

    public Clock2DigitalWallpaperEngine(Clock2DigitalService service) {
        // This is an inner Engine class, so it is bound to the enclosing service instance.
        service.super();
        this.service = service;
        TouchHandler touchHandler = new TouchHandler(service.getApplicationContext(), new OpenSettingsAction(6, service));
        // This overwrites any touch handler a previous engine set on the service.
        service.touchHandler = touchHandler;
    }

    @Override
    public void onVisibilityChanged(boolean visibility) {
        if (visibility) {
            // The flag is cleared before cancelling so that the running loop exits even if the
            // cancel lags.
            visible = false;
            CoroutineJob job = drawJob;
            if (job != null) {
                IntrinsicChecksKt.cancelJob(job);
            }
            visible = true;
            // The face may be hours old, so the loop renders it again first.
            renderedMinute = -1;
            // The replacement loop starts only after the previous job was cancelled, which keeps a
            // single active drawJob.
            drawJob = IntrinsicChecksKt.launch(
                    IntrinsicChecksKt.createScope(EmptyCoroutineContext.INSTANCE),
                    CoroutineDispatchers.defaultDispatcher,
                    new Clock2DigitalDrawLoop(this),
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
        // -1 invalidates the rendered minute, so the next frame renders the new surface.
        service.faceMinute = -1;
        renderedMinute = -1;
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        super.onSurfaceDestroyed(holder);
        // Drawing stops because the surface can no longer be locked.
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
        // The guard prevents a double registration of the shared service.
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
            // The bitmap is freed and the reference cleared, so a recycled bitmap is never drawn.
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
