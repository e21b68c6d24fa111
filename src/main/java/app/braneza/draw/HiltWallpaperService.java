/*
 * Base for the clock wallpaper services. It lazily creates a Hilt ServiceComponentManager, and in
 * onCreate it injects a CommonRepository into the concrete subclass that serviceType selects. That
 * injection happens before WallpaperService's own onCreate runs. It also holds the counters that a
 * service's engines share: engines, which the engines raise and lower, and resets, which they
 * compare against their own count.
 */
package app.braneza.draw;

import android.service.wallpaper.WallpaperService;

import com.prilavex.braneza.service.Clock0Service;
import com.prilavex.braneza.service.Clock10Service;
import com.prilavex.braneza.service.Clock11Service;
import com.prilavex.braneza.service.Clock1Service;
import com.prilavex.braneza.service.Clock2DigitalService;
import com.prilavex.braneza.service.Clock3Service;
import com.prilavex.braneza.service.Clock4Service;
import com.prilavex.braneza.service.Clock5Service;
import com.prilavex.braneza.service.Clock6Service;
import com.prilavex.braneza.service.Clock7Service;
import com.prilavex.braneza.service.Clock8MinimalService;
import com.prilavex.braneza.service.Clock9RomanService;

import app.injection.ServiceScopeComponent;
import components.ComponentHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import repository.CommonRepository;

public abstract class HiltWallpaperService extends WallpaperService implements ComponentHolder {
    /**
     * volatile makes the double-checked locking in getComponentManager publish a fully constructed
     * manager to other threads.
     */
    public volatile ServiceComponentManager componentManager;
    /**
     * Must match the real subclass, or the cast in injectMembers throws ClassCastException.
     */
    public final int serviceType;
    public final Object lock = new Object();
    /**
     * Set before injection starts, so any later call to injectMembers returns without touching the
     * repository field again.
     */
    public boolean injected = false;
    /** The live engines of this service; the last one destroyed unregisters it from the event bus. */
    public int engines;
    /**
     * Counts the settings and configuration changes; after each one every engine of the service
     * renders its face again.
     */
    public volatile int resets;

    // serviceType picks which concrete clock service gets injected
    public HiltWallpaperService(int serviceType) {
        this.serviceType = serviceType;
    }

    @Override // components.GeneratedComponentSource
    public final Object generatedComponent() {
        // Every call after the first reuses the same manager, so repeated calls reach the same
        // component.
        return getComponentManager().generatedComponent();
    }

    public final ServiceComponentManager getComponentManager() {
        // First unlocked check avoids taking the lock once the manager exists; the second check
        // inside the lock stops two threads that both saw null from creating two managers.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public final ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    public final void injectMembers() {
        if (!injected) {
            injected = true;
            // The component is cast to the service's injector interface, then to
            // ServiceScopeComponent to reach appComponent's repository provider, whose get()
            // yields the instance assigned.
            Object entryPoint = generatedComponent();
            // Case numbers don't follow the clock numbers: for example, serviceType 3 casts this
            // to Clock1Service, and 1 and 2 select Clock10Service and Clock11Service.
            switch (serviceType) {
                case 0:
                    ((Clock0Service) this).commonRepository = (CommonRepository) ((ServiceScopeComponent) ((Clock0ServiceInjector) entryPoint)).appComponent.commonRepository.get();
                    return;
                case 1:
                    ((Clock10Service) this).commonRepository = (CommonRepository) ((ServiceScopeComponent) ((Clock10ServiceInjector) entryPoint)).appComponent.commonRepository.get();
                    return;
                case 2:
                    ((Clock11Service) this).commonRepository = (CommonRepository) ((ServiceScopeComponent) ((Clock11ServiceInjector) entryPoint)).appComponent.commonRepository.get();
                    return;
                case 3:
                    ((Clock1Service) this).commonRepository = (CommonRepository) ((ServiceScopeComponent) ((Clock1ServiceInjector) entryPoint)).appComponent.commonRepository.get();
                    return;
                case 4:
                    ((Clock2DigitalService) this).commonRepository = (CommonRepository) ((ServiceScopeComponent) ((Clock2DigitalServiceInjector) entryPoint)).appComponent.commonRepository.get();
                    return;
                case 5:
                    ((Clock3Service) this).commonRepository = (CommonRepository) ((ServiceScopeComponent) ((Clock3ServiceInjector) entryPoint)).appComponent.commonRepository.get();
                    return;
                case 6:
                    ((Clock4Service) this).commonRepository = (CommonRepository) ((ServiceScopeComponent) ((Clock4ServiceInjector) entryPoint)).appComponent.commonRepository.get();
                    return;
                case 7:
                    ((Clock5Service) this).commonRepository = (CommonRepository) ((ServiceScopeComponent) ((Clock5ServiceInjector) entryPoint)).appComponent.commonRepository.get();
                    return;
                case 8:
                    ((Clock6Service) this).commonRepository = (CommonRepository) ((ServiceScopeComponent) ((Clock6ServiceInjector) entryPoint)).appComponent.commonRepository.get();
                    return;
                case 9:
                    ((Clock7Service) this).commonRepository = (CommonRepository) ((ServiceScopeComponent) ((Clock7ServiceInjector) entryPoint)).appComponent.commonRepository.get();
                    return;
                case 10:
                    ((Clock8MinimalService) this).commonRepository = (CommonRepository) ((ServiceScopeComponent) ((Clock8MinimalServiceInjector) entryPoint)).appComponent.commonRepository.get();
                    return;
                // Value 11 and every value not listed above fall here and are treated as
                // Clock9RomanService.
                default:
                    ((Clock9RomanService) this).commonRepository = (CommonRepository) ((ServiceScopeComponent) ((Clock9RomanServiceInjector) entryPoint)).appComponent.commonRepository.get();
                    return;
            }
        }
    }

    @Override // android.service.wallpaper.WallpaperService, android.app.Service
    public final void onCreate() {
        // Runs before super.onCreate so commonRepository is assigned before any later callback or
        // engine of the service can read it.
        injectMembers();
        super.onCreate();
    }
}
