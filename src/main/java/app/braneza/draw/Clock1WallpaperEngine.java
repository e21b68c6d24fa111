package app.braneza.draw;

import android.graphics.Bitmap;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.prilavex.braneza.service.Clock1Service;

import coroutines.CoroutineJob;
import coroutines.CoroutineDispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import intrinsics.IntrinsicChecksKt;
import messaging.EventDispatcher;
import touch.TouchHandler;
import app.util.ServiceProvider;

public final class Clock1WallpaperEngine extends WallpaperService.Engine {

    public boolean visible;
    public final Clock1Service service;
    public Bitmap background;
    public CoroutineJob drawJob;

    public Clock1WallpaperEngine(Clock1Service service) {
        service.super();
        this.service = service;
        TouchHandler holder = new TouchHandler(service.getApplicationContext(), new ServiceProvider(5, service));
        service.touchHandler = holder;
    }

    @Override
    public void onVisibilityChanged(boolean visibility) {
        if (visibility) {
            visible = false;
            CoroutineJob job = drawJob;
            if (job != null) {
                IntrinsicChecksKt.cancelJob(job);
            }
            visible = true;
            drawJob = IntrinsicChecksKt.launchCoroutine(
                    IntrinsicChecksKt.createScope(EmptyCoroutineContext.INSTANCE),
                    CoroutineDispatchers.defaultDispatcher,
                    new Clock1DrawLoop(this, null),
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
        service.cachedSize = -1;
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
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        visible = false;
        CoroutineJob job = drawJob;
        if (job != null) {
            IntrinsicChecksKt.cancelJob(job);
        }
        EventDispatcher.getDefault().unregister(service);
        if (background != null) {
            background.recycle();
            background = null;
        }
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        TouchHandler holder = service.touchHandler;
        if (holder != null) {
            holder.onTouchEvent(event);
        }
    }
}
