package messaging;

import org.greenrobot.eventbus.EventBus;

/** The app's event bus: greenrobot's default EventBus. */
public final class EventDispatcher {
    private EventDispatcher() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
