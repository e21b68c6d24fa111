/*
 * Hilt base for the main screen, built on ViewBindingActivity. An instance initializer registers a
 * ContextReadyListener tagged 3. inject gets the activity component through generatedComponent and
 * copies the shared CommonRepository into MainActivity. generatedComponent builds one
 * ActivityComponentManager lazily with double-checked locking on lock. ViewModels asked for
 * without a factory get the one ActivityFactories wraps around the superclass default.
 */
package app.ui.handlers;

import com.prilavex.braneza.ui.MainActivity;

import app.injection.ActivityScopeComponent;
import repository.CommonRepository;

import androidx.lifecycle.ViewModelProvider;

import ui.base.ViewBindingActivity;
import compat.ContextReadyListener;
import components.ComponentHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import factories.ActivityFactories;

public abstract class HiltMainActivity extends ViewBindingActivity implements ComponentHolder {
    public boolean injected;
    public final Object lock;
    /**
     * volatile, so the unlocked null check in generatedComponent never sees a half-built manager.
     */
    public volatile ActivityComponentManager componentManager;

    {
        // The initializer runs before any constructor body of this class, so the listener is in
        // place before the context exists.
        this.lock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ContextReadyListener(this, 3));
    }

    /** Gives the main screen its repository from the activity component, once. */
    public final void inject() {
        if (!this.injected) {
            // Set before the lookup, so if the lookup or the casts throw, the next call does not
            // try again.
            this.injected = true;
            MainActivityInjector component = (MainActivityInjector) generatedComponent();
            ((MainActivity) this).commonRepository = (CommonRepository) ((ActivityScopeComponent) component).appComponent.commonRepository.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        // Later calls skip the lock and return the component from the same manager.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ActivityFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
