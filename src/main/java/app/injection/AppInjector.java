package app.injection;

import com.prilavex.braneza.App;

/** The app component as the injector of the application. */
public interface AppInjector {
    /**
     * Called with the application instance whose fields this component fills.
     */
    void injectApp(App app);
}
