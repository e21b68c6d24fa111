package app.braneza.draw;

import android.graphics.Bitmap;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.prilavex.braneza.service.Clock4Service;

import coroutines.CoroutineJob;
import coroutines.CoroutineDispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import intrinsics.IntrinsicChecksKt;
import messaging.EventDispatcher;
import touch.TouchEventHandler;
import touch.TouchHandler;
import app.util.OpenSettingsAction;

/**
 * Wallpaper engine for the Clock4 service: it runs the draw loop while visible and hands touches
 * to the service's touch handler.
 */
public final class Clock4WallpaperEngine extends WallpaperService.Engine {

    /**
     * The draw loop reads this on every pass. Setting it false ends the loop at its next check,
     * even before the cancellation takes effect.
     */
    public boolean visible;
    /**
     * The minute this engine last rendered its own face at, and the service's resets counted then;
     * the service's faceMinute is shared by all its engines.
     */
    public int renderedMinute = -1;
    public int renderedResets;
    public final Clock4Service service;
    /**
     * The draw loop creates this on its first frame, and onDestroy recycles it. It stays null
     * until then.
     */
    public Bitmap background;
    public CoroutineJob drawJob;

    public Clock4WallpaperEngine(Clock4Service service) {
        service.super();
        this.service = service;
        // The handler is stored on the service, so each new engine replaces the one an earlier
        // engine set.
        TouchHandler touchHandler = new TouchHandler(service.getApplicationContext(), new OpenSettingsAction(8, service));
        service.touchHandler = touchHandler;
    }

    @Override
    public void onVisibilityChanged(boolean visibility) {
        if (visibility) {
            // This is cleared before the old job is cancelled so that loop exits. It is then set
            // again for the new loop.
            visible = false;
            CoroutineJob job = drawJob;
            if (job != null) {
                IntrinsicChecksKt.cancelJob(job);
            }
            visible = true;
            // The face may be hours old, so the loop renders it again first.
            renderedMinute = -1;
            drawJob = IntrinsicChecksKt.launch(
                    IntrinsicChecksKt.createScope(EmptyCoroutineContext.INSTANCE),
                    CoroutineDispatchers.defaultDispatcher,
                    new Clock4DrawLoop(this),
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
        // -1 never equals a Calendar minute, which runs from 0 to 59, so the next frame renders
        // the face.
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
        if (!eventBus.isRegistered(service)) {
            EventDispatcher.getDefault().register(service);
        }
        // This counts the live engines. onDestroy decrements it and unregisters the service only
        // when it reaches zero.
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
            // The bitmap is recycled only after the draw job is cancelled, and the field is nulled
            // so nothing later reaches it.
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
