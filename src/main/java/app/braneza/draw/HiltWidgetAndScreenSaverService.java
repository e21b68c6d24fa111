/*
 * Gives WidgetAndScreenSaverService its Hilt component and injected repository. The component
 * manager is created lazily under a lock. onCreate injects commonRepository once, before
 * Service.onCreate, by casting the component to WidgetAndScreenSaverServiceInjector and then
 * ServiceScopeComponent.
 */
package app.braneza.draw;

import android.app.Service;

import com.prilavex.braneza.service.WidgetAndScreenSaverService;

import app.injection.ServiceScopeComponent;
import components.ComponentHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import repository.CommonRepository;

public abstract class HiltWidgetAndScreenSaverService extends Service implements ComponentHolder {
    public volatile ServiceComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override // components.GeneratedComponentSource
    public final Object generatedComponent() {
        // Double-checked creation: volatile componentManager plus the lock keep two threads from
        // building separate managers.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // android.app.Service
    public final void onCreate() {
        // The flag keeps a repeated onCreate from injecting twice.
        if (!this.injected) {
            this.injected = true;
            WidgetAndScreenSaverServiceInjector entryPoint = (WidgetAndScreenSaverServiceInjector) generatedComponent();
            ((WidgetAndScreenSaverService) this).commonRepository = (CommonRepository) ((ServiceScopeComponent) entryPoint).appComponent.commonRepository.get();
        }
        super.onCreate();
    }
}
