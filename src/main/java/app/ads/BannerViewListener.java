package app.ads;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/** Puts a loaded banner into its container, or hides the container when none can be loaded. */
public final class BannerViewListener extends AdListener {
    public final FrameLayout container;
    public final AdView adView;

    public BannerViewListener(FrameLayout container, AdView adView) {
        this.container = container;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        // A repeat load replaces the old content instead of stacking banners. Re-adding adView
        // while it is still a child would throw.
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // GONE rather than INVISIBLE, so no empty space is left.
        container.setVisibility(View.GONE);
    }
}
