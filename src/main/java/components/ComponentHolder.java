package components;

import dagger.hilt.internal.GeneratedComponentManager;

/** An Android class that holds its Hilt component, as Hilt's managers look for. */
public interface ComponentHolder extends GeneratedComponentManager<Object> {
}
