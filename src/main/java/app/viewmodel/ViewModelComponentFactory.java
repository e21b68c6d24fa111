/*
 * Serves as Hilt's view-model component builder: the saved-state and lifecycle setters discard
 * their arguments, and build wraps only the app component. The built component's map pairs each
 * view model's class name with a provider that Hilt's factory looks up when a view model is
 * requested. Each provider makes a new instance on each call from the application and the shared
 * repository; InAppViewModel also gets the billing manager.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.prilavex.braneza.viewmodels.ChangePositionViewModel;
import com.prilavex.braneza.viewmodels.Clock0ViewModel;
import com.prilavex.braneza.viewmodels.Clock10ViewModel;
import com.prilavex.braneza.viewmodels.Clock11ViewModel;
import com.prilavex.braneza.viewmodels.Clock1ViewModel;
import com.prilavex.braneza.viewmodels.Clock2DigitalViewModel;
import com.prilavex.braneza.viewmodels.Clock3ViewModel;
import com.prilavex.braneza.viewmodels.Clock4ViewModel;
import com.prilavex.braneza.viewmodels.Clock5ViewModel;
import com.prilavex.braneza.viewmodels.Clock6ViewModel;
import com.prilavex.braneza.viewmodels.Clock7ViewModel;
import com.prilavex.braneza.viewmodels.Clock8MinimalViewModel;
import com.prilavex.braneza.viewmodels.Clock9RomanViewModel;
import com.prilavex.braneza.viewmodels.InAppViewModel;
import com.prilavex.braneza.viewmodels.ScreenSaverViewModel;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import app.component.ComponentMarker;
import app.injection.AppComponent;
import app.injection.ActivityRetainedComponent;
import billing.BillingManager;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import repository.CommonRepository;

/**
 * Builds the view-model component, which creates the fifteen view models with their dependencies
 * from the app component.
 */
public final class ViewModelComponentFactory implements ViewModelComponentBuilder {
    /**
     * Source of the application context, the repository and the billing manager for every
     * provider.
     */
    public final AppComponent appComponent;
    public final ActivityRetainedComponent activityRetainedComponent;

    public ViewModelComponentFactory(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * Returns this so the builder chain goes on; the handle is not kept and none of the view
     * models below take one.
     */
    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    /**
     * Like the handle, the lifecycle is discarded; returning this keeps the chain going.
     */
    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public dagger.hilt.android.components.ViewModelComponent build() {
        // Each build gives a new component, and each call to getHiltViewModelMap below builds a
        // new map.
        return new ViewModelScopeComponent(appComponent);
    }

    /** The view-model component: one provider per view model, keyed by its class name. */
    public static final class ViewModelScopeComponent
            implements dagger.hilt.android.components.ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, ComponentMarker {
        public final AppComponent appComponent;

        public ViewModelScopeComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // Casts the stored context to Application, so the context module must hold the
            // application itself or this throws ClassCastException.
            Application app = (Application) appComponent.contextModule.context;
            // Resolved inside each provider, so the repository is fetched only when a view model
            // is made.
            Provider<CommonRepository> repo = () -> (CommonRepository) appComponent.commonRepository.get();
            Map<String, Provider<ViewModel>> map = new HashMap<>();
            // Keys are this prefix plus the simple name and must equal each class's full name, the
            // name the factory looks up.
            String pkg = "com.prilavex.braneza.viewmodels.";
            map.put(pkg + "ChangePositionViewModel", () -> new ChangePositionViewModel(app, repo.get()));
            map.put(pkg + "Clock0ViewModel", () -> new Clock0ViewModel(app, repo.get()));
            map.put(pkg + "Clock10ViewModel", () -> new Clock10ViewModel(app, repo.get()));
            map.put(pkg + "Clock11ViewModel", () -> new Clock11ViewModel(app, repo.get()));
            map.put(pkg + "Clock1ViewModel", () -> new Clock1ViewModel(app, repo.get()));
            map.put(pkg + "Clock2DigitalViewModel", () -> new Clock2DigitalViewModel(app, repo.get()));
            map.put(pkg + "Clock3ViewModel", () -> new Clock3ViewModel(app, repo.get()));
            map.put(pkg + "Clock4ViewModel", () -> new Clock4ViewModel(app, repo.get()));
            map.put(pkg + "Clock5ViewModel", () -> new Clock5ViewModel(app, repo.get()));
            map.put(pkg + "Clock6ViewModel", () -> new Clock6ViewModel(app, repo.get()));
            map.put(pkg + "Clock7ViewModel", () -> new Clock7ViewModel(app, repo.get()));
            map.put(pkg + "Clock8MinimalViewModel", () -> new Clock8MinimalViewModel(app, repo.get()));
            map.put(pkg + "Clock9RomanViewModel", () -> new Clock9RomanViewModel(app, repo.get()));
            // The only provider that also needs the billing manager, taken from the app component
            // at each creation.
            map.put(pkg + "InAppViewModel",
                    () -> new InAppViewModel(app, (BillingManager) appComponent.billingManager.get(), repo.get()));
            map.put(pkg + "ScreenSaverViewModel", () -> new ScreenSaverViewModel(app, repo.get()));
            return map;
        }
    }
}
