package app.braneza.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.prilavex.braneza.service.Clock0Service;

import app.util.OpenSettingsAction;
import kotlin.coroutines.EmptyCoroutineContext;
import coroutines.CoroutineJob;
import coroutines.CoroutineDispatchers;
import org.greenrobot.eventbus.EventBus;
import intrinsics.IntrinsicChecksKt;
import touch.TouchEventHandler;
import touch.TouchHandler;

/**
 * Wallpaper engine that runs a coroutine draw loop while visible and passes touches to a handler
 * stored on the service.
 */
public final class Clock0WallpaperEngine extends WallpaperService.Engine {
    /**
     * Face bitmap the draw loop allocates on its first frame. It is recycled and nulled in
     * onDestroy.
     */
    public Bitmap background;
    /**
     * The running draw loop, if any. It is replaced on each change to visible.
     */
    public CoroutineJob drawJob;
    public final Clock0Service service;
    /**
     * The draw loop runs while this is true, and every path that stops drawing clears it.
     */
    public boolean visible;
    /**
     * The minute this engine last rendered its own face at, and the service's resets counted then;
     * the service's faceMinute is shared by all its engines.
     */
    public int renderedMinute = -1;
    /**
     * When service.resets moves past this count, this engine renders its face again.
     */
    public int renderedResets;

    /**
     * The handler is stored on the service, so each new engine replaces the one set by the
     * previous engine.
     */
    public Clock0WallpaperEngine(Clock0Service service) {
        // The engine is an inner class of WallpaperService, so it is bound to this service
        // instance.
        service.super();
        this.service = service;
        Context applicationContext = service.getApplicationContext();
        service.touchHandler = new TouchHandler(applicationContext, new OpenSettingsAction(2, service));
    }

    /**
     * Several engines can share one service, so registration is skipped when it is already in
     * place.
     */
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        // Touches reach onTouchEvent only when enabled
        setTouchEventsEnabled(true);
        if (!EventBus.getDefault().isRegistered(this.service)) {
            EventBus.getDefault().register(this.service);
        }
        // Counted so onDestroy can tell when the service's last engine goes.
        this.service.engines++;
    }

    /**
     * The draw job is cancelled before the bitmap is recycled. The field is then nulled so nothing
     * later reaches the recycled bitmap.
     */
    public void onDestroy() {
        super.onDestroy();
        this.visible = false;
        CoroutineJob coroutineJob = this.drawJob;
        if (coroutineJob != null) {
            IntrinsicChecksKt.cancelJob(coroutineJob);
        }
        // Only the last engine of the service unregisters it; the others still need its events.
        if (--this.service.engines == 0)
            EventBus.getDefault().unregister(this.service);
        Bitmap oldBitmap = this.background;
        if (oldBitmap != null) {
            oldBitmap.recycle();
            this.background = null;
        }
    }

    /**
     * Resets the rendered minute on every new surface so a value from an earlier surface is not
     * reused.
     */
    public void onSurfaceCreated(SurfaceHolder holder) {
        super.onSurfaceCreated(holder);
        // -1 matches no Calendar minute (0 to 59), so the next frame renders the face.
        this.service.faceMinute = -1;
        this.renderedMinute = -1;
    }

    /**
     * Stops drawing. The loop starts again only when the next visibility change reports visible.
     */
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        super.onSurfaceDestroyed(holder);
        this.visible = false;
        CoroutineJob coroutineJob = this.drawJob;
        if (coroutineJob != null) {
            IntrinsicChecksKt.cancelJob(coroutineJob);
        }
    }

    /**
     * Touches on every engine go to the handler set by the newest engine of the service.
     */
    public void onTouchEvent(MotionEvent motionEvent) {
        super.onTouchEvent(motionEvent);
        TouchEventHandler touchHandler = this.service.touchHandler;
        if (touchHandler != null) {
            touchHandler.handleEvent(motionEvent);
        }
    }

    /**
     * The running job is cancelled before a new one is launched, so at most one draw loop runs.
     * visible stays false during the switch.
     */
    public void onVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            this.visible = false;
            CoroutineJob coroutineJob = this.drawJob;
            if (coroutineJob != null) {
                IntrinsicChecksKt.cancelJob(coroutineJob);
            }
            this.visible = true;
            // The face may be hours old, so the loop renders it again first.
            this.renderedMinute = -1;
            this.drawJob = IntrinsicChecksKt.launch(IntrinsicChecksKt.createScope(EmptyCoroutineContext.INSTANCE), CoroutineDispatchers.defaultDispatcher, new Clock0DrawLoop(this), 2);
            return;
        }
        // Hiding stops the loop both ways: its condition goes false and its job is cancelled.
        this.visible = false;
        CoroutineJob runningJob = this.drawJob;
        if (runningJob != null) {
            IntrinsicChecksKt.cancelJob(runningJob);
        }
    }
}
