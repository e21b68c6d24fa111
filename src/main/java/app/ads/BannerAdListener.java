/*
 * Hides the given container by setting it to GONE when an ad load fails; no other ad events are
 * handled, and AdManager attaches it to native ad loads.
 */
package app.ads;

import android.view.View;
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
      this.container.setVisibility(View.GONE);
   }
}
