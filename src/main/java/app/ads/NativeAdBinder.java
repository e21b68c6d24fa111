/*
 * Binds a loaded native ad into a prepared NativeAdView and shows it. When the ad arrives, the
 * headline, body and call-to-action views are looked up by id, filled from the ad and styled from
 * the AdManager's config. They are then registered with the ad view, and only after that is the ad
 * attached with setNativeAd. Finally the ad view replaces whatever the container held, and the
 * parent is made visible.
 */
package app.ads;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.prilavex.braneza.R;

import app.ads.config.AdConfig;

/**
 * Fills the inflated native ad layout with a loaded ad, in the colours and backgrounds of the ad
 * config, and shows it in the container.
 */
public final class NativeAdBinder implements NativeAd.OnNativeAdLoadedListener {
    public final FrameLayout container;
    public final AdManager adManager;
    public final NativeAdView nativeAdView;
    public final FrameLayout parent;

    public NativeAdBinder(FrameLayout container, AdManager adManager, NativeAdView nativeAdView, FrameLayout parent) {
        this.container = container;
        this.adManager = adManager;
        this.nativeAdView = nativeAdView;
        this.parent = parent;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        AdConfig config = adManager.config;
        // These ids must exist in the inflated layout; otherwise findViewById returns null and the
        // setText calls below throw.
        TextView headline = nativeAdView.findViewById(R.id.ad_headline);
        TextView body = nativeAdView.findViewById(R.id.ad_body);
        Button callToAction = nativeAdView.findViewById(R.id.ad_call_to_action);
        headline.setText(ad.getHeadline());
        headline.setTextColor(config.textColor);
        body.setText(ad.getBody());
        body.setTextColor(config.textColor);
        callToAction.setText(ad.getCallToAction());
        callToAction.setTextColor(config.buttonTextColor);
        callToAction.setBackground(config.buttonBackground);
        nativeAdView.setBackground(config.adBackground);
        // The asset views are registered before setNativeAd, so the ad is attached to views the ad
        // view already knows.
        nativeAdView.setHeadlineView(headline);
        nativeAdView.setBodyView(body);
        nativeAdView.setCallToActionView(callToAction);
        nativeAdView.setNativeAd(ad);
        // The container is cleared first, so a repeated load leaves exactly one ad view in it.
        container.removeAllViews();
        container.addView(nativeAdView);
        parent.setVisibility(View.VISIBLE);
    }
}
