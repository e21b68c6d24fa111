package com.google.android.gms.ads.internal.client;

import android.content.Context;

/** Part of the Google Mobile Ads stand-in: runs the settings' initialization on a background thread. */
public final class zzec implements Runnable {
    public final zzej settings;
    public final Context context;

    public zzec(zzej settings, Context context) {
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
