package r9;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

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

import app.clock.host.Clock0HostInjector;
import app.clock.host.Clock1HostInjector;
import app.clock.host.Clock10HostInjector;
import app.clock.host.Clock11HostInjector;
import app.clock.host.Clock2DigitalHostInjector;
import app.clock.host.Clock3HostInjector;
import app.clock.host.Clock4HostInjector;
import app.clock.host.Clock5HostInjector;
import app.clock.host.Clock6HostInjector;
import app.clock.host.Clock7HostInjector;
import app.clock.host.Clock8MinimalHostInjector;
import app.clock.host.Clock9RomanHostInjector;
import app.injection.ViewModelComponent;
import binding.ViewBindingBase;
import components.ComponentHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import factories.ActivityFactories;
import repository.CommonRepository;
import ui.base.ViewBindingWidgetConfigActivity;

/**
 * The Hilt base of the twelve widget configuration screens (base.BaseConfigActivity is this
 * class). The variant, in alphabetical order (0 Clock0, 1 Clock10, 2 Clock11, 3 Clock1, 4
 * Clock2Digital, 5 to 9 Clock3 to Clock7, 10 Clock8Minimal, 11 Clock9Roman), picks the screen whose
 * commonRepository inject fills once the context is ready. The screens name their steps in two
 * styles; the hooks below take both names and hand on to the ones ViewBindingWidgetConfigActivity
 * calls.
 */
public abstract class BaseConfigActivity extends ViewBindingWidgetConfigActivity implements ComponentHolder {
    public final int variant;
    public final Object lock = new Object();
    public boolean injected;
    public volatile ActivityComponentManager componentManager;

    public BaseConfigActivity(int variant) {
        this.variant = variant;
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /** View models come from the Hilt graph. */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ActivityFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Gives the screen its repository from the activity component, once. */
    public final void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        switch (this.variant) {
            case 0: {
                Clock0HostInjector component = (Clock0HostInjector) generatedComponent();
                ((WidgetConfig0Activity) this).commonRepository = (CommonRepository) ((ViewModelComponent) component).appComponent.mainScreenDependencies.get();
                return;
            }
            case 1: {
                Clock10HostInjector component = (Clock10HostInjector) generatedComponent();
                ((WidgetConfig10Activity) this).commonRepository = (CommonRepository) ((ViewModelComponent) component).appComponent.mainScreenDependencies.get();
                return;
            }
            case 2: {
                Clock11HostInjector component = (Clock11HostInjector) generatedComponent();
                ((WidgetConfig11Activity) this).commonRepository = (CommonRepository) ((ViewModelComponent) component).appComponent.mainScreenDependencies.get();
                return;
            }
            case 3: {
                Clock1HostInjector component = (Clock1HostInjector) generatedComponent();
                ((WidgetConfig1Activity) this).commonRepository = (CommonRepository) ((ViewModelComponent) component).appComponent.mainScreenDependencies.get();
                return;
            }
            case 4: {
                Clock2DigitalHostInjector component = (Clock2DigitalHostInjector) generatedComponent();
                ((WidgetConfig2DigitalActivity) this).commonRepository = (CommonRepository) ((ViewModelComponent) component).appComponent.mainScreenDependencies.get();
                return;
            }
            case 5: {
                Clock3HostInjector component = (Clock3HostInjector) generatedComponent();
                ((WidgetConfig3Activity) this).commonRepository = (CommonRepository) ((ViewModelComponent) component).appComponent.mainScreenDependencies.get();
                return;
            }
            case 6: {
                Clock4HostInjector component = (Clock4HostInjector) generatedComponent();
                ((WidgetConfig4Activity) this).commonRepository = (CommonRepository) ((ViewModelComponent) component).appComponent.mainScreenDependencies.get();
                return;
            }
            case 7: {
                Clock5HostInjector component = (Clock5HostInjector) generatedComponent();
                ((WidgetConfig5Activity) this).commonRepository = (CommonRepository) ((ViewModelComponent) component).appComponent.mainScreenDependencies.get();
                return;
            }
            case 8: {
                Clock6HostInjector component = (Clock6HostInjector) generatedComponent();
                ((WidgetConfig6Activity) this).commonRepository = (CommonRepository) ((ViewModelComponent) component).appComponent.mainScreenDependencies.get();
                return;
            }
            case 9: {
                Clock7HostInjector component = (Clock7HostInjector) generatedComponent();
                ((WidgetConfig7Activity) this).commonRepository = (CommonRepository) ((ViewModelComponent) component).appComponent.mainScreenDependencies.get();
                return;
            }
            case 10: {
                Clock8MinimalHostInjector component = (Clock8MinimalHostInjector) generatedComponent();
                ((WidgetConfig8MinimalActivity) this).commonRepository = (CommonRepository) ((ViewModelComponent) component).appComponent.mainScreenDependencies.get();
                return;
            }
            default: {
                Clock9RomanHostInjector component = (Clock9RomanHostInjector) generatedComponent();
                ((WidgetConfig9RomanActivity) this).commonRepository = (CommonRepository) ((ViewModelComponent) component).appComponent.mainScreenDependencies.get();
                return;
            }
        }
    }

    /** The repository, as both styles name its getter. */
    public abstract CommonRepository getCommonRepository();

    @Override
    public final CommonRepository getSettings() {
        return getCommonRepository();
    }

    /** Style A's setupViews and style B's initListeners: observe the preview, wire the buttons. */
    @Override
    public final void initViews() {
        setupViews();
        initListeners();
    }

    /** Style A's loadBannerAd and style B's initData: start the preview, show the banner. */
    @Override
    public final void setupListeners() {
        loadBannerAd();
        initData();
    }

    public void setupViews() {
    }

    public void initListeners() {
    }

    public void loadBannerAd() {
    }

    public void initData() {
    }

    /** Style A overrides createBinding itself; style B names it inflateBinding. */
    @Override
    public ViewBinding createBinding() {
        return inflateBinding();
    }

    public ViewBindingBase inflateBinding() {
        return null;
    }

    /** The Settings button: the settings sheet. */
    public final void openSettings() {
        showDialog();
    }
}
