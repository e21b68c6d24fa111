/*
 * Caches a wrapped provider's value so that it is computed at most once, using double-checked
 * locking: a read of the volatile instance without the lock first, then a second check under the
 * lock before calling the delegate. Once a value is stored, the delegate reference is dropped.
 */
package app.di;

import inject.ObjectProvider;

public final class DoubleCheck
  implements ObjectProvider
{
  public static final Object UNINITIALIZED = new Object();
  public volatile ObjectProvider provider;
  public volatile Object instance;

  public DoubleCheck(Factory delegate)
  {
    this.instance = UNINITIALIZED;
    this.provider = delegate;
  }

  // Wraps the factory so that its value is created once and then cached
  public static ObjectProvider create(Factory factory)
  {
    // A factory that is already a DoubleCheck is returned as it is instead of being wrapped a
    // second time.
    if ((Object) factory instanceof DoubleCheck)
    {
      return factory;
    }
    return new DoubleCheck(factory);
  }

  public final Object get()
  {
    Object result = this.instance;
    if (result == UNINITIALIZED)
    {
      synchronized (this)
      {
        result = this.instance;
        if (result == UNINITIALIZED)
        {
          result = this.provider.get();
          // If the delegate's get re-entered this method on the same thread and stored a different
          // value, an IllegalStateException is thrown instead of replacing that value.
          Object current = this.instance;
          if (current != UNINITIALIZED && current != result)
          {
            StringBuilder message = new StringBuilder("Scoped provider was invoked recursively returning different results: ");
            message.append(current);
            message.append(" & ");
            message.append(result);
            message.append(". This is likely due to a circular dependency.");
            throw new IllegalStateException(message.toString());
          }
          this.instance = result;
          this.provider = null;
        }
      }
    }
    return result;
  }
}
