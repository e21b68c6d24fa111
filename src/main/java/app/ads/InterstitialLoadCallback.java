/*
 * Receives the asynchronous interstitial load result for AdManager. A success stores the ad and
 * attaches an InterstitialCallback so that its dismissal reports back; a failure clears
 * interstitialAd, so the manager sees no ad ready.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
   public final AdManager adManager;

   public InterstitialLoadCallback(AdManager adManager) {
      this.adManager = adManager;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      this.adManager.interstitialAd = null;
   }

   @Override
   public final void onAdLoaded(InterstitialAd ad) {
      AdManager manager = this.adManager;
      manager.interstitialAd = ad;
      ad.setFullScreenContentCallback(new InterstitialCallback(manager));
   }
}
