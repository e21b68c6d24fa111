package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.g5_2;

/** Part of the Google Mobile Ads stand-in: the client singleton d whose c reads feature flags. */
public final class zzba {
    public static final zzba d = new zzba();
    public final zzba c = this;

    /** The flag's value; no remote flag overrides reach this machine. */
    public Object a(g5_2 flag) {
        return flag.d();
    }
}
