package com.google.android.gms.ads.internal.client;

import android.content.Context;

/** Part of the Google Mobile Ads stand-in: runs the settings' initialization on the second background executor. */
public final class zzed implements Runnable {
    public final zzej settings;
    public final Context context;

    public zzed(zzej settings, Context context) {
        this.settings = settings;
        this.context = context;
    }

    @Override
    public void run() {
        synchronized (settings.e) {
            settings.e(context);
        }
    }
}
