package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.RequestConfiguration;

/** Part of the Google Mobile Ads stand-in: the request configuration as sent to the SDK manager. */
public final class zzff {
    public final RequestConfiguration configuration;

    public zzff(RequestConfiguration configuration) {
        this.configuration = configuration;
    }
}
