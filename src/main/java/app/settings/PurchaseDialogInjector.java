package app.settings;

/** The fragment component as the injector of the purchase dialog. */
public interface PurchaseDialogInjector {
}
