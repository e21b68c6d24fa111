/*
 * Marker interface for the providers that DoubleCheck accepts and wraps.
 */
package app.di;

import inject.ObjectProvider;

public abstract interface Factory<T>
  extends ObjectProvider<T>
{}
