package com.google.android.gms.internal.ads;

import android.content.Context;

/** Part of the Google Mobile Ads stand-in: the flag registry; A8 allows initializing off the main thread. */
public final class zzbjj {
    public static final g5_2 A8 = new g5_2(Boolean.TRUE);

    /** Loads the flag values; only the defaults exist here. */
    public static void b(Context context) {
    }
}
