/*
 * Handles the end of a shown interstitial for AdManager. On dismissal and on a failed show alike,
 * it reports the stored resultCode to the listener, if one is set, and clears interstitialAd. Only
 * dismissal starts loading a replacement ad; showing the ad triggers nothing.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import adlistener.AdResultListener;

public final class InterstitialCallback extends FullScreenContentCallback {
   public final AdManager adManager;

   public InterstitialCallback(AdManager adManager) {
      this.adManager = adManager;
   }

   // Reports the stored result, drops the used ad and loads the next one
   @Override
   public final void onAdDismissedFullScreenContent() {
      AdManager manager = this.adManager;
      AdResultListener resultListener = manager.listener;
      if (resultListener != null) {
         resultListener.onAdResult(manager.resultCode);
      }

      manager.interstitialAd = null;
      manager.loadInterstitial();
   }

   @Override
   public final void onAdFailedToShowFullScreenContent(AdError error) {
      AdManager manager = this.adManager;
      AdResultListener resultListener = manager.listener;
      if (resultListener != null) {
         resultListener.onAdResult(manager.resultCode);
      }

      // No new load is started here; the next isLoaded or showInterstitial call requests one.
      manager.interstitialAd = null;
   }

   @Override
   public final void onAdShowedFullScreenContent() {
   }
}
