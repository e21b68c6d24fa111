package com.prilavex.braneza;

import android.app.Application;

import app.appcontext.ContextModule;
import app.injection.AppComponentBuilder;
import app.injection.AppInjector;
import components.ComponentHolder;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;

/**
 * The application: builds the app component, which the Hilt managers of the activities,
 * fragments, views, services and receivers reach through it.
 */
public class App extends Application implements ComponentHolder {
    /**
     * Built lazily on the first generatedComponent call, with this application as the context
     * module's context.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(() -> {
        AppComponentBuilder builder = new AppComponentBuilder();
        builder.contextModule(new ContextModule(this));
        return builder.build();
    });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((AppInjector) generatedComponent()).injectApp(this);
        // Injection runs before super.onCreate, so the injected fields are set before any startup
        // work that uses them.
        super.onCreate();
    }
}
