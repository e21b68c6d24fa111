package app.injection;

import app.component.ComponentMarker;
import app.entry.BootCompleteReceiverInjector;
import app.singleton.SingletonEntryPoint;
import app.widget.refresh.Clock0Component;
import app.widget.refresh.Clock10Component;
import app.widget.refresh.Clock11Component;
import app.widget.refresh.Clock1Component;
import app.widget.refresh.Clock2DigitalComponent;
import app.widget.refresh.Clock3Component;
import app.widget.refresh.Clock4Component;
import app.widget.refresh.Clock5Component;
import app.widget.refresh.Clock6Component;
import app.widget.refresh.Clock7Component;
import app.widget.refresh.Clock8MinimalComponent;
import app.widget.refresh.Clock9RomanComponent;

/**
 * Root of the component graph: one object serves the application entry point, the singleton entry
 * point and every clock widget component, so all of them read bindings from the same AppComponent.
 */
public abstract class ComponentBase
        implements
        AppInjector,
        BootCompleteReceiverInjector,
        Clock0Component,
        Clock10Component,
        Clock11Component,
        Clock1Component,
        Clock2DigitalComponent,
        Clock3Component,
        Clock4Component,
        Clock5Component,
        Clock6Component,
        Clock7Component,
        Clock8MinimalComponent,
        Clock9RomanComponent,
        SingletonEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        dagger.hilt.components.SingletonComponent,
        ComponentMarker {
}
