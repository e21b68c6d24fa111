/*
 * View-level component built by ActivityScopeComponent's view builder; it serves two view
 * injectors and keeps only the app component.
 */
package app.injection;

import app.component.ComponentMarker;
import app.views.CircleAlarmTimerViewInjector;
import app.views.ViewClockInjector;

public final class ViewComponent  implements CircleAlarmTimerViewInjector, ViewClockInjector, ComponentMarker,
        dagger.hilt.android.components.ViewComponent {
    public final AppComponent appComponent;
    public ViewComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

}
