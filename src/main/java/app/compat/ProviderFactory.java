package app.compat;

import app.caching.CachedProvider;
import app.injection.AppComponent;
import app.injection.SwitchingProvider;
import app.provide.InstanceProvider;

/** The app component's providers: one instance per binding, as Hilt's scoped providers give. */
public final class ProviderFactory {
    private ProviderFactory() {
    }

    /**
     * Every call wraps a new SwitchingProvider, so two calls with the same id give two separate
     * providers; keep the returned one to reuse its instance.
     */
    public static InstanceProvider switching(AppComponent component, int id) {
        return CachedProvider.wrap(new SwitchingProvider(component, id));
    }
}
