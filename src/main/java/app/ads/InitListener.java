/*
 * Waits for Mobile Ads setup to finish, then asks the owning AdManager to load its first
 * interstitial. The status passed in is not inspected, so the load is requested whatever the
 * outcome.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import intrinsics.IntrinsicChecksKt;

public final class InitListener implements OnInitializationCompleteListener {
   public final AdManager adManager;

   public InitListener(AdManager adManager) {
      this.adManager = adManager;
   }

   @Override
   public final void onInitializationComplete(InitializationStatus status) {
      AdManager manager = this.adManager;
      IntrinsicChecksKt.checkNotNullParameter(manager, "this$0");
      manager.loadInterstitial();
   }
}
