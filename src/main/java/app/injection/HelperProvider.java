package app.injection;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import app.provide.InstanceProvider;

/**
 * Each get returns a new RetainedLifecycleImpl; sharing comes only from the caching wrapper in
 * ActivityRetainedComponent.
 */
public final class HelperProvider implements InstanceProvider {
    @Override
    public Object get() {
        return new RetainedLifecycleImpl();
    }

}
