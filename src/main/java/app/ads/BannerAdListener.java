package app.ads;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener {
   public final FrameLayout container;

   public BannerAdListener(FrameLayout container) {
      this.container = container;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      // The value 8 is View.GONE, so the container is hidden when no ad can fill it.
      this.container.setVisibility(8);
   }
}
