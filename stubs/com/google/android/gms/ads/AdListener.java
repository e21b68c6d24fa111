package com.google.android.gms.ads;

/** Part of the Google Mobile Ads stand-in: the callbacks of a banner or native ad load. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
