package app.bridge;

import app.callbacks.CallbackSource;

import caching.CacheStore;
import caching.MemoryCacheStore;

import com.google.android.gms.internal.ads.gl;

import pooling.ObjectPool;

import services.ServiceRegistry;

import java.util.ArrayList;

public final class ServiceBinder {
    public volatile CacheStore cache;
    public volatile ObjectPool pool;
    public final ArrayList listeners;

    public ServiceBinder(CallbackSource callbacks) {
        MemoryCacheStore memoryCache = new MemoryCacheStore();
        gl pool = new gl(13, 0);
        this.cache = memoryCache;
        this.listeners = new ArrayList<>();
        this.pool = pool;
        ServiceListener listener = new ServiceListener(this);
        ((ServiceRegistry)callbacks).register(listener);
    }
}
