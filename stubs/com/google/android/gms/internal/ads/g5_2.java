package com.google.android.gms.internal.ads;

/** Part of the Google Mobile Ads stand-in: a feature flag with its default value. */
public final class g5_2 {
    public final Object defaultValue;

    public g5_2(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object d() {
        return defaultValue;
    }
}
