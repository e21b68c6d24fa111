package com.google.android.gms.internal.ads;

/** Part of the Google Mobile Ads stand-in: the value IndexedInstanceSupplier builds. */
public final class IndexedInstance {
    public final int index;
    public final int variant;

    public IndexedInstance(int index, int variant) {
        this.index = index;
        this.variant = variant;
    }
}
