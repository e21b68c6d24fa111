package com.google.android.gms.ads;

import android.content.Context;

/** Part of the Google Mobile Ads stand-in: a banner size in density-independent pixels. */
public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An anchored adaptive banner: the full given width, about an eighth of it high (50 to 90 dp). */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The context is ignored here; the real SDK reads the current screen from it.
        return new AdSize(width, Math.max(50, Math.min(90, width / 8)));
    }
}
