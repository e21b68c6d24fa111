package app.injection;

import app.factory.RetainedState;
import app.provide.InstanceProvider;

/**
 * Each get returns a new RetainedState; sharing comes only from the caching wrapper in
 * ServiceComponent.
 */
public final class HelperProvider implements InstanceProvider {
    @Override
    public Object get() {
        return new RetainedState();
    }

}
