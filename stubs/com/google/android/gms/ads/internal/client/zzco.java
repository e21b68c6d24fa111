package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbvq;

/**
 * Part of the Google Mobile Ads stand-in: the SDK manager the settings connect to. With no ad
 * service here, initializing only completes and tells the registered callback.
 */
public final class zzco {
    public final Context context;
    public MobileAdsInitCallback initCallback;
    public zzbvq adapterCreator;
    public zzff requestConfiguration;

    public zzco(Context context) {
        this.context = context;
    }

    public void W3(MobileAdsInitCallback callback) throws RemoteException {
        this.initCallback = callback;
    }

    public void g1(zzbvq creator) throws RemoteException {
        this.adapterCreator = creator;
    }

    public void f2(zzff configuration) throws RemoteException {
        this.requestConfiguration = configuration;
    }

    public void zzk() throws RemoteException {
        if (initCallback != null) {
            initCallback.onInitialized();
        }
    }
}
