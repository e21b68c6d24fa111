package com.google.android.gms.internal.ads;

/**
 * Part of the Google Mobile Ads stand-in: the flags that move initialization to background executor
 * a or b; both are off, so it runs on the calling thread.
 */
public final class zzbkx {
    public static final g5_2 a = new g5_2(Boolean.FALSE);
    public static final g5_2 b = new g5_2(Boolean.FALSE);
}
