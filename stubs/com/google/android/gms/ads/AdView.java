package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Part of the Google Mobile Ads stand-in: a banner view. No ad is served here, so every load
 * reports no fill to the listener set at the time the result arrives.
 */
public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The real AdView throws here if size or unit id is unset.
     */
    public void loadAd(AdRequest request) {
        AdRequest.deliver(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", AdRequest.ERROR_DOMAIN));
            }
        });
    }
}
