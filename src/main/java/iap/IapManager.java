package iap;

import android.app.Activity;

import app.billing.Product;

/** The in-app purchase manager the purchase view model works through. */
public interface IapManager {
    /** Starts the Play purchase flow for a product the store listed; false if it cannot start. */
    boolean purchase(Activity activity, Product product);
}
