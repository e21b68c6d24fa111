package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Part of the Google Mobile Ads stand-in: the SDK settings singleton whose initialization AdManager
 * inlines. a guards the listener list b, c marks a startup in progress, d a finished one; e guards
 * the connection f to the SDK manager; g is the request configuration.
 */
public final class zzej {
    private static zzej instance;

    public final Object a = new Object();
    public final ArrayList<OnInitializationCompleteListener> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public zzco f;
    public final RequestConfiguration g = new RequestConfiguration();

    public static synchronized zzej c() {
        if (instance == null) {
            instance = new zzej();
        }
        return instance;
    }

    /** Connects to the SDK manager once. */
    public void a(Context context) {
        if (f == null) {
            f = new zzco(context);
        }
    }

    /** The status after initialization: no mediation adapters are present here. */
    public InitializationStatus b() {
        return () -> new HashMap<>();
    }

    /** Runs the SDK manager's initialization; it reports through the callback set with W3. */
    public void e(Context context) {
        try {
            f.zzk();
        } catch (android.os.RemoteException e) {
            throw new IllegalStateException(e);
        }
    }
}
