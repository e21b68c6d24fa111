package app.caching;

import app.provide.InstanceProvider;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/** A provider that builds its value once, through dagger's DoubleCheck. */
public final class CachedProvider {
    private CachedProvider() {
    }

    /**
     * The result is single-use-built: all callers share the one value made on the first call.
     */
    public static InstanceProvider wrap(InstanceProvider provider) {
        Provider cached = DoubleCheck.provider(provider);
        return cached::get;
    }
}
