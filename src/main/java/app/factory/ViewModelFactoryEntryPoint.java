package app.factory;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** The activity component's view-model factory, as Hilt's activity entry point asks for it. */
public interface ViewModelFactoryEntryPoint extends DefaultViewModelFactories.ActivityEntryPoint {
    DefaultViewModelFactories.InternalFactoryFactory viewModelFactory();

    /**
     * Hilt's activity entry point asks for this method name. It forwards to viewModelFactory(),
     * which the implementing component supplies.
     */
    @Override
    default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return viewModelFactory();
    }
}
