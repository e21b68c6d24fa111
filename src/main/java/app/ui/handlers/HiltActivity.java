/*
 * Hilt base activity shared by three screens, with the constructor's variant choosing which: 0 is
 * change position, 1 is dial background change, any other value is the screen saver. The
 * constructor registers a ContextReadyListener tagged by variant. inject asks generatedComponent
 * for the activity component, which comes from a single ActivityComponentManager built lazily
 * under lock. Only variant 1 copies something out of the component, the shared CommonRepository;
 * the other two just fetch it. ViewModels asked for without a factory get the one
 * ActivityFactories builds from the superclass default.
 */
package app.ui.handlers;

import androidx.lifecycle.ViewModelProvider;

import com.prilavex.braneza.ui.ChangePositionActivity;
import com.prilavex.braneza.ui.DialBackgroundChangeActivity;
import com.prilavex.braneza.ui.ScreenSaverActivity;

import androidx.appcompat.app.AppCompatActivity;
import compat.ContextReadyListener;
import components.ComponentHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import app.injection.ActivityScopeComponent;
import factories.ActivityFactories;
import repository.CommonRepository;

public abstract class HiltActivity extends AppCompatActivity implements ComponentHolder {
    /**
     * Makes inject do its work at most once per instance.
     */
    public boolean injected;
    /**
     * Monitor object for creating componentManager; each instance has its own.
     */
    public final Object lock;
    /**
     * Set once in the constructor and read by every switch below to pick the screen's branch.
     */
    public final int variant;
    /**
     * volatile, so a thread that sees it non-null outside the lock also sees a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;

    public HiltActivity(int variant) {
        this.variant = variant;
        // Variant 1 skips the explicit injected = false, but the field already defaults to false,
        // so every variant starts the same way.
        if (variant != 1) {
            if (variant != 2) {
                this.lock = new Object();
                this.injected = false;
                // Registering in the constructor puts the listener in place before the activity's
                // context becomes available.
                registerInjector();
                return;
            } else {
                this.lock = new Object();
                this.injected = false;
                registerInjector();
                return;
            }
        }
        this.lock = new Object();
        registerInjector();
    }

    /**
     * Double-checked creation. The outer null check avoids locking once the manager exists, and
     * the inner one stops two threads that both saw null from each building one.
     */
    private final ActivityComponentManager lazyComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    private final ActivityComponentManager lazyComponentManagerFallback() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * All variants reach the same double-checked creation, inline or through a helper, so an
     * instance never holds more than one manager.
     */
    public final ActivityComponentManager getComponentManager() {
        switch (this.variant) {
            case 0:
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = createComponentManager();
                        }
                    }
                }
                return this.componentManager;
            case 1:
                return lazyComponentManager();
            default:
                return lazyComponentManagerFallback();
        }
    }

    /**
     * Builds a new manager on every call. Callers go through getComponentManager so only one is
     * ever kept.
     */
    public final ActivityComponentManager createComponentManager() {
        switch (this.variant) {
            case 0:
                return new ActivityComponentManager(this);
            case 1:
                return new ActivityComponentManager(this);
            default:
                return new ActivityComponentManager(this);
        }
    }

    @Override
    public final Object generatedComponent() {
        switch (this.variant) {
            case 0:
                return getComponentManager().generatedComponent();
            case 1:
                return getComponentManager().generatedComponent();
            default:
                return getComponentManager().generatedComponent();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.variant) {
            case 0:
                return ActivityFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return ActivityFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return ActivityFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    /**
     * injected is set before the component lookup, so if the lookup or a cast throws, a later call
     * does nothing and does not try again.
     */
    public final void inject() {
        switch (this.variant) {
            case 0:
                if (!this.injected) {
                    this.injected = true;
                    // Throws ClassCastException if the generated component does not implement this
                    // screen's injector interface.
                    ChangePositionActivityInjector component = (ChangePositionActivityInjector) generatedComponent();
                    ChangePositionActivity activity = (ChangePositionActivity) this;
                    // getClass only makes a null component throw; no fields are set on the change
                    // position screen.
                    component.getClass();
                    return;
                }
                return;
            case 1:
                if (!this.injected) {
                    this.injected = true;
                    DialBackgroundChangeActivityInjector component = (DialBackgroundChangeActivityInjector) generatedComponent();
                    ((DialBackgroundChangeActivity) this).commonRepository = (CommonRepository) ((ActivityScopeComponent) component).appComponent.commonRepository.get();
                    return;
                }
                return;
            default:
                if (!this.injected) {
                    this.injected = true;
                    ScreenSaverActivityInjector component = (ScreenSaverActivityInjector) generatedComponent();
                    ScreenSaverActivity activity = (ScreenSaverActivity) this;
                    component.getClass();
                    return;
                }
                return;
        }
    }

    public final void registerInjector() {
        switch (this.variant) {
            case 0:
                // Each screen gives the listener a different tag: 1, 2 or 4.
                addOnContextAvailableListener(new ContextReadyListener(this, 1));
                return;
            case 1:
                addOnContextAvailableListener(new ContextReadyListener(this, 2));
                return;
            default:
                addOnContextAvailableListener(new ContextReadyListener(this, 4));
                return;
        }
    }
}
