package app.factory;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** The fragment component's view-model factory, as Hilt's fragment entry point asks for it. */
public interface FragmentFactoryEntryPoint extends DefaultViewModelFactories.FragmentEntryPoint {
}
