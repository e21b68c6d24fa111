package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

/**
 * Part of the Google Mobile Ads stand-in: the SDK's callback for a finished initialization. It
 * marks the settings initialized and tells every queued listener, once.
 */
public final class MobileAdsInitCallback {
    public final zzej settings;

    public MobileAdsInitCallback(zzej settings) {
        this.settings = settings;
    }

    public void onInitialized() {
        ArrayList<OnInitializationCompleteListener> listeners;
        synchronized (settings.a) {
            settings.c = false;
            settings.d = true;
            listeners = new ArrayList<>(settings.b);
            settings.b.clear();
        }
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete(settings.b());
        }
    }
}
