/*
 * One shared wrapper around greenrobot's default bus, so every caller of getDefault reaches the
 * same subscribers; register, unregister and post go straight to it.
 */
package messaging;

import org.greenrobot.eventbus.EventBus;

/** The app's event bus: hands on to greenrobot's default EventBus. */
public final class EventDispatcher {
    /**
     * Created when the class loads; getDefault returns this same instance on every call.
     */
    private static final EventDispatcher DEFAULT = new EventDispatcher(EventBus.getDefault());
    public final EventBus bus;

    public EventDispatcher(EventBus bus) {
        this.bus = bus;
    }

    public static EventDispatcher getDefault() {
        return DEFAULT;
    }

    public boolean isRegistered(Object subscriber) {
        return bus.isRegistered(subscriber);
    }

    public void register(Object subscriber) {
        bus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public void post(Object event) {
        bus.post(event);
    }
}
