package com.google.android.gms.ads.nativead;

/** Part of the Google Mobile Ads stand-in: a loaded native ad's assets (none is ever served here). */
public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
