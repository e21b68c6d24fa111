package inject;

import javax.inject.Provider;

/** A javax.inject Provider under the name app/di uses. */
public interface ObjectProvider<T> extends Provider<T> {
}
