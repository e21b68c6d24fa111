package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/** Part of the Google Mobile Ads stand-in: the result of an interstitial load. */
public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
