/*
 * Abstract base that gathers every app-level interface AppComponent must satisfy: the application
 * and boot receiver injectors, twelve clock widget injectors, the singleton entry point, the Hilt
 * builder entry points for retained and service components, and SingletonComponent. It declares no
 * members itself. AppComponent extends it and supplies the implementations, such as
 * retainedComponentBuilder and serviceComponentBuilder.
 */
package app.injection;

import app.component.ComponentMarker;
import app.entry.BootCompleteReceiverInjector;
import app.singleton.SingletonEntryPoint;
import app.widget.refresh.Clock0WidgetInjector;
import app.widget.refresh.Clock10WidgetInjector;
import app.widget.refresh.Clock11WidgetInjector;
import app.widget.refresh.Clock1WidgetInjector;
import app.widget.refresh.Clock2DigitalWidgetInjector;
import app.widget.refresh.Clock3WidgetInjector;
import app.widget.refresh.Clock4WidgetInjector;
import app.widget.refresh.Clock5WidgetInjector;
import app.widget.refresh.Clock6WidgetInjector;
import app.widget.refresh.Clock7WidgetInjector;
import app.widget.refresh.Clock8MinimalWidgetInjector;
import app.widget.refresh.Clock9RomanWidgetInjector;

/**
 * Abstract methods added to any of these interfaces must then be implemented by a concrete
 * subclass such as AppComponent.
 */
public abstract class ComponentBase
        implements
        AppInjector,
        BootCompleteReceiverInjector,
        Clock0WidgetInjector,
        Clock10WidgetInjector,
        Clock11WidgetInjector,
        Clock1WidgetInjector,
        Clock2DigitalWidgetInjector,
        Clock3WidgetInjector,
        Clock4WidgetInjector,
        Clock5WidgetInjector,
        Clock6WidgetInjector,
        Clock7WidgetInjector,
        Clock8MinimalWidgetInjector,
        Clock9RomanWidgetInjector,
        SingletonEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        dagger.hilt.components.SingletonComponent,
        ComponentMarker {
}
