/*
 * Holds the ad settings, fixed at construction: four unit ids and the colours and drawables that
 * NativeAdBinder applies to a native ad.
 */
package app.ads.config;

import android.graphics.drawable.Drawable;

/**
 * The ad unit ids AdManager loads with, and the colours and backgrounds the native ad is shown
 * in.
 */
public final class AdConfig {
    public final String bannerAdUnitId;
    public final String interstitialAdUnitId;
    public final String nativeAdUnitId;
    public final String appOpenAdUnitId;
    /**
     * Colours are packed ARGB ints, the form setTextColor takes; textColor styles both the
     * headline and the body.
     */
    public final int textColor;
    public final int buttonTextColor;
    /**
     * buttonBackground goes to the call-to-action button, and adBackground to the whole native ad
     * view.
     */
    public final Drawable buttonBackground;
    public final Drawable adBackground;

    public AdConfig(String bannerAdUnitId, String interstitialAdUnitId, String nativeAdUnitId, String appOpenAdUnitId,
            int textColor, int buttonTextColor, Drawable buttonBackground, Drawable adBackground) {
        this.bannerAdUnitId = bannerAdUnitId;
        this.interstitialAdUnitId = interstitialAdUnitId;
        this.nativeAdUnitId = nativeAdUnitId;
        this.appOpenAdUnitId = appOpenAdUnitId;
        this.textColor = textColor;
        this.buttonTextColor = buttonTextColor;
        this.buttonBackground = buttonBackground;
        this.adBackground = adBackground;
    }
}
