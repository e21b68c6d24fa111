/*
 * A Factory that returns the one instance it was built with; the of method rejects null with a
 * NullPointerException.
 */
package app.di;

public final class InstanceFactory<T>
  implements Factory<T>
{
  public final T instance;

  public InstanceFactory(T instance)
  {
    this.instance = instance;
  }

  public static <T> InstanceFactory<T> of(T instance)
  {
    if (instance != null) {
      return new InstanceFactory<>(instance);
    }
    throw new NullPointerException("instance cannot be null");
  }

  public final T get()
  {
    return this.instance;
  }
}
