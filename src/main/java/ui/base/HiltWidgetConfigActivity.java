/*
 * Supplies Hilt injection for the widget configuration screens through one shared base: a
 * context-available listener calls inject, which builds the activity component lazily and copies
 * the app's CommonRepository into the subclass picked by variant. View models use Hilt's factory,
 * and the hooks initViews, setupListeners and openSettings forward to setupViews, loadBannerAd and
 * showDialog. Code that reads the repository should run after the context becomes available, when
 * inject has run.
 */
package ui.base;

import androidx.lifecycle.ViewModelProvider;

import com.prilavex.braneza.ui.widgetconfig.WidgetConfig0Activity;
import com.prilavex.braneza.ui.widgetconfig.WidgetConfig1Activity;
import com.prilavex.braneza.ui.widgetconfig.WidgetConfig10Activity;
import com.prilavex.braneza.ui.widgetconfig.WidgetConfig11Activity;
import com.prilavex.braneza.ui.widgetconfig.WidgetConfig2DigitalActivity;
import com.prilavex.braneza.ui.widgetconfig.WidgetConfig3Activity;
import com.prilavex.braneza.ui.widgetconfig.WidgetConfig4Activity;
import com.prilavex.braneza.ui.widgetconfig.WidgetConfig5Activity;
import com.prilavex.braneza.ui.widgetconfig.WidgetConfig6Activity;
import com.prilavex.braneza.ui.widgetconfig.WidgetConfig7Activity;
import com.prilavex.braneza.ui.widgetconfig.WidgetConfig8MinimalActivity;
import com.prilavex.braneza.ui.widgetconfig.WidgetConfig9RomanActivity;

import app.clock.host.WidgetConfig0ActivityInjector;
import app.clock.host.WidgetConfig1ActivityInjector;
import app.clock.host.WidgetConfig10ActivityInjector;
import app.clock.host.WidgetConfig11ActivityInjector;
import app.clock.host.WidgetConfig2DigitalActivityInjector;
import app.clock.host.WidgetConfig3ActivityInjector;
import app.clock.host.WidgetConfig4ActivityInjector;
import app.clock.host.WidgetConfig5ActivityInjector;
import app.clock.host.WidgetConfig6ActivityInjector;
import app.clock.host.WidgetConfig7ActivityInjector;
import app.clock.host.WidgetConfig8MinimalActivityInjector;
import app.clock.host.WidgetConfig9RomanActivityInjector;
import app.injection.ActivityScopeComponent;
import components.ComponentHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import factories.ActivityFactories;
import repository.CommonRepository;

/**
 * The Hilt base of the twelve widget configuration screens.
 * The variant, in alphabetical order (0 Clock0, 1 Clock10, 2 Clock11, 3 Clock1, 4
 * Clock2Digital, 5 to 9 Clock3 to Clock7, 10 Clock8Minimal, 11 Clock9Roman), picks the screen whose
 * commonRepository inject fills once the context is ready. The hooks below hand on to the ones
 * ViewBindingWidgetConfigActivity calls.
 */
public abstract class HiltWidgetConfigActivity extends ViewBindingWidgetConfigActivity implements ComponentHolder {
    /**
     * Must match the concrete class: inject casts this to the screen named by the variant, so a
     * wrong number throws ClassCastException.
     */
    public final int variant;
    /**
     * Guards the one-time creation of componentManager.
     */
    public final Object lock = new Object();
    /**
     * Set before injection starts, so a second call of inject returns at once even if the first
     * threw partway.
     */
    public boolean injected;
    /**
     * volatile so the unlocked null check in generatedComponent sees a manager another thread has
     * finished creating.
     */
    public volatile ActivityComponentManager componentManager;

    public HiltWidgetConfigActivity(int variant) {
        this.variant = variant;
        // Registering in the constructor makes inject run when the activity's context becomes
        // available, before code that follows super.onCreate in a subclass.
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once the manager exists, the inner
        // one stops two threads that both passed the first test from each creating one.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        // Each call returns the activity component from the same manager.
        return this.componentManager.generatedComponent();
    }

    /** View models come from the Hilt graph. */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the activity's own default factory so view models with Hilt constructors can be
        // created, while others still fall back to it.
        return ActivityFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Gives the screen its repository from the activity component, once. */
    public final void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Example: a screen built with variant 5 goes to case 5 and fills WidgetConfig3Activity's
        // repository; any number above 10, or below 0, lands on default and is treated as
        // WidgetConfig9RomanActivity.
        switch (this.variant) {
            case 0: {
                // The component is cast to this screen's injector type and then to
                // ActivityScopeComponent, whose app component provider supplies the repository;
                // the value comes back untyped and is cast to CommonRepository.
                WidgetConfig0ActivityInjector component = (WidgetConfig0ActivityInjector) generatedComponent();
                ((WidgetConfig0Activity) this).commonRepository = (CommonRepository) ((ActivityScopeComponent) component).appComponent.commonRepository.get();
                // Each case returns at once, so at most one repository is assigned per call.
                return;
            }
            case 1: {
                WidgetConfig10ActivityInjector component = (WidgetConfig10ActivityInjector) generatedComponent();
                ((WidgetConfig10Activity) this).commonRepository = (CommonRepository) ((ActivityScopeComponent) component).appComponent.commonRepository.get();
                return;
            }
            case 2: {
                WidgetConfig11ActivityInjector component = (WidgetConfig11ActivityInjector) generatedComponent();
                ((WidgetConfig11Activity) this).commonRepository = (CommonRepository) ((ActivityScopeComponent) component).appComponent.commonRepository.get();
                return;
            }
            case 3: {
                WidgetConfig1ActivityInjector component = (WidgetConfig1ActivityInjector) generatedComponent();
                ((WidgetConfig1Activity) this).commonRepository = (CommonRepository) ((ActivityScopeComponent) component).appComponent.commonRepository.get();
                return;
            }
            case 4: {
                WidgetConfig2DigitalActivityInjector component = (WidgetConfig2DigitalActivityInjector) generatedComponent();
                ((WidgetConfig2DigitalActivity) this).commonRepository = (CommonRepository) ((ActivityScopeComponent) component).appComponent.commonRepository.get();
                return;
            }
            case 5: {
                WidgetConfig3ActivityInjector component = (WidgetConfig3ActivityInjector) generatedComponent();
                ((WidgetConfig3Activity) this).commonRepository = (CommonRepository) ((ActivityScopeComponent) component).appComponent.commonRepository.get();
                return;
            }
            case 6: {
                WidgetConfig4ActivityInjector component = (WidgetConfig4ActivityInjector) generatedComponent();
                ((WidgetConfig4Activity) this).commonRepository = (CommonRepository) ((ActivityScopeComponent) component).appComponent.commonRepository.get();
                return;
            }
            case 7: {
                WidgetConfig5ActivityInjector component = (WidgetConfig5ActivityInjector) generatedComponent();
                ((WidgetConfig5Activity) this).commonRepository = (CommonRepository) ((ActivityScopeComponent) component).appComponent.commonRepository.get();
                return;
            }
            case 8: {
                WidgetConfig6ActivityInjector component = (WidgetConfig6ActivityInjector) generatedComponent();
                ((WidgetConfig6Activity) this).commonRepository = (CommonRepository) ((ActivityScopeComponent) component).appComponent.commonRepository.get();
                return;
            }
            case 9: {
                WidgetConfig7ActivityInjector component = (WidgetConfig7ActivityInjector) generatedComponent();
                ((WidgetConfig7Activity) this).commonRepository = (CommonRepository) ((ActivityScopeComponent) component).appComponent.commonRepository.get();
                return;
            }
            case 10: {
                WidgetConfig8MinimalActivityInjector component = (WidgetConfig8MinimalActivityInjector) generatedComponent();
                ((WidgetConfig8MinimalActivity) this).commonRepository = (CommonRepository) ((ActivityScopeComponent) component).appComponent.commonRepository.get();
                return;
            }
            default: {
                WidgetConfig9RomanActivityInjector component = (WidgetConfig9RomanActivityInjector) generatedComponent();
                ((WidgetConfig9RomanActivity) this).commonRepository = (CommonRepository) ((ActivityScopeComponent) component).appComponent.commonRepository.get();
                return;
            }
        }
    }

    /** The screen's repository, filled by inject. */
    public abstract CommonRepository getCommonRepository();

    @Override
    public final CommonRepository getSettings() {
        // getSettings returns the whole repository, not just the settings store, since it forwards
        // to getCommonRepository.
        return getCommonRepository();
    }

    /** setupViews: observe the preview, wire the buttons. */
    @Override
    public final void initViews() {
        // final, so subclasses customise through setupViews instead.
        setupViews();
    }

    /** loadBannerAd: start the preview, show the banner. */
    @Override
    public final void setupListeners() {
        // The listener hook runs loadBannerAd, so any wiring a subclass wants here must live in
        // that method.
        loadBannerAd();
    }

    /**
     * Empty defaults: a subclass that does not override them gets no views set up and no banner.
     */
    public void setupViews() {
    }

    public void loadBannerAd() {
    }

    /** The Settings button: the settings sheet. */
    public final void openSettings() {
        // showDialog is inherited; openSettings only forwards to it and cannot be overridden.
        showDialog();
    }
}
