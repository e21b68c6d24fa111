package com.google.android.gms.internal.ads;

/** Part of the Google Mobile Ads stand-in: the mediation adapter creator (no adapters here). */
public final class zzbvq {
}
