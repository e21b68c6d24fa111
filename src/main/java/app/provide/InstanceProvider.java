package app.provide;

import javax.inject.Provider;

/** A javax.inject Provider under the name the components use. */
public interface InstanceProvider<T> extends Provider<T> {
}
