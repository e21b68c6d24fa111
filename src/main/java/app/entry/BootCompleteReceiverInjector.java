package app.entry;

/** The app component as the injector of BootCompleteReceiver. */
public interface BootCompleteReceiverInjector {
}
