/*
 * Manages banner, native and interstitial ads on top of the Mobile Ads SDK. The constructor starts
 * SDK setup and registers InitListener, which loads the first interstitial once setup completes.
 * Interstitials pass through InterstitialLoadCallback, which stores the loaded ad in
 * interstitialAd, then showInterstitial, then InterstitialCallback, which reports resultCode to
 * listener and clears the ad. The callbacks write interstitialAd directly, while the public
 * methods are synchronized on this instance. Each ad type uses a built-in ad unit id when its
 * configured id is empty.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.internal.client.MobileAdsInitCallback;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzec;
import com.google.android.gms.ads.internal.client.zzed;
import com.google.android.gms.ads.internal.client.zzej;
import com.google.android.gms.ads.internal.client.zzff;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.g5_2;
import com.google.android.gms.internal.ads.zzbjj;
import com.google.android.gms.internal.ads.zzbkx;
import com.google.android.gms.internal.ads.zzbvq;
import com.google.android.gms.internal.ads.zzchd;
import com.google.android.gms.internal.ads.zzcho;
import com.prilavex.braneza.R;

import app.ads.config.AdConfig;
import adlistener.AdResultListener;
import intrinsics.IntrinsicChecksKt;
import kotlin.Unit;

public final class AdManager {
   /**
    * Non-null only between a successful load and the ad being dismissed or failing to show;
    * isLoaded treats null as not ready.
    */
   public InterstitialAd interstitialAd;
   /**
    * Receives resultCode when an interstitial flow ends; while it is null, results are dropped.
    */
   public AdResultListener listener;
   public final Context context;
   public final AdConfig config;
   /**
    * Fixed at 1 by the constructor; showBannerIfReady and showInterstitial branch on it.
    */
   public final int state;
   /**
    * Starts at -1; showInterstitial stores the caller's code here so that InterstitialCallback can
    * report it after the ad closes.
    */
   public int resultCode;

   public AdManager(Context context, AdConfig config) {
      this.context = context;
      this.config = config;
      this.state = 1;
      this.resultCode = -1;
      // Mobile Ads initialization; the listener loads the first interstitial when it completes
      InitListener initListener = new InitListener(this);
      // The fields above must be assigned first, because the listener can call loadInterstitial
      // before the constructor returns.
      zzej settings = zzej.c();
      // Under this lock exactly one path is taken: if the first flag is set, the listener is
      // queued and the constructor returns; if the second is set, the listener runs at once;
      // otherwise the first flag is set, the listener is queued and setup below goes ahead.
      synchronized (settings.a) {
         if (settings.c) {
            settings.b.add(initListener);
            return;
         }

         if (settings.d) {
            initListener.onInitializationComplete(settings.b());
            return;
         }

         settings.c = true;
         settings.b.add(initListener);
      }

      synchronized (settings.e) {
         // A RemoteException from these setup calls is logged and swallowed, so the constructor
         // still reaches the thread choice below.
         try {
            settings.a(context);
            settings.f.W3(new MobileAdsInitCallback(settings));
            settings.f.g1(new zzbvq());
            RequestConfiguration requestConfiguration = settings.g;
            // The request configuration is passed on only when either of its two values differs
            // from -1, and a failure there is logged without stopping setup.
            if (requestConfiguration.a != -1 || requestConfiguration.b != -1) {
               try {
                  settings.f.f2(new zzff(requestConfiguration));
               } catch (RemoteException e) {
                  zzcho.e("Unable to set request configuration parcel.", e);
               }
            }
         } catch (RemoteException e) {
            zzcho.h("MobileAdsSettingManager initialization failed", e);
         }

         zzbjj.b(context);
         // Depending on two pairs of flag checks, the rest of setup is handed to one of two
         // executors and the constructor returns; otherwise it runs on the calling thread at the
         // end.
         if ((Boolean)zzbkx.a.d()) {
            g5_2 flag = zzbjj.A8;
            if ((Boolean)zzba.d.c.a(flag)) {
               zzcho.b("Initializing on bg thread");
               zzchd.a.execute(new zzec(settings, context));
               return;
            }
         }

         if ((Boolean)zzbkx.b.d()) {
            g5_2 flag = zzbjj.A8;
            if ((Boolean)zzba.d.c.a(flag)) {
               zzchd.b.execute(new zzed(settings, context));
               return;
            }
         }

         zzcho.b("Initializing on calling thread");
         settings.e(context);
      }
   }

   /**
    * Reports whether an interstitial is held; when none is, it also starts a new load and returns
    * false, so a later call may return true.
    */
   public final synchronized boolean isLoaded() {
      boolean loaded;
      if (this.interstitialAd != null) {
         loaded = true;
      } else {
         this.loadInterstitial();
         loaded = false;
      }

      return loaded;
   }

   public final synchronized void loadBanner(FrameLayout container) {
      try {
         // Width is measured in density-independent units: for example, 1080 px at density 2.75
         // gives (int)392.7 = 392, which sizes the adaptive anchored banner.
         DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
         IntrinsicChecksKt.checkNotNullExpressionValue(metrics, "getSystem().displayMetrics");
         float density = metrics.density;
         metrics = Resources.getSystem().getDisplayMetrics();
         IntrinsicChecksKt.checkNotNullExpressionValue(metrics, "getSystem().displayMetrics");
         int adWidth = (int)((float)metrics.widthPixels / density);
         AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.context, adWidth);
         AdView adView = new AdView(this.context);
         adView.setAdSize(adSize);
         String adUnitId = this.config.bannerAdUnitId;
         boolean useFallback;
         if (adUnitId.length() == 0) {
            useFallback = true;
         } else {
            useFallback = false;
         }

         // Fallback ad unit when none is configured
         if (useFallback) {
            adUnitId = "ca-app-pub-3940256099942544/6300978111";
         }

         adView.setAdUnitId(adUnitId);
         AdRequest.Builder requestBuilder = new AdRequest.Builder();
         adView.loadAd(new AdRequest(requestBuilder));
         adView.setAdListener(new BannerViewListener(container, adView));
      } catch (Throwable e) {
         IntrinsicChecksKt.createFailure(e);
      }
   }

   public final synchronized void loadNative(FrameLayout container) {
      // A null container makes this method do nothing.
      if (container != null) {
         try {
            // The view is inflated with attachToRoot false, so it is not added to the container
            // here; the cast needs the layout's root to be a NativeAdView.
            View inflated = LayoutInflater.from(container.getContext()).inflate(R.layout.admob_native_ad_layout, container, false);
            IntrinsicChecksKt.checkNotNullExpressionValue(inflated, "from(this?.context).infl\u2026urce, this, attachToRoot)");
            NativeAdView nativeAdView = (NativeAdView)inflated;
            String configuredId = this.config.nativeAdUnitId;
            boolean useFallback;
            if (configuredId.length() == 0) {
               useFallback = true;
            } else {
               useFallback = false;
            }

            String adUnitId = configuredId;
            // Fallback ad unit when none is configured
            if (useFallback) {
               adUnitId = "ca-app-pub-3940256099942544/2247696110";
            }

            AdLoader.Builder loaderBuilder = new AdLoader.Builder(this.context, adUnitId);
            NativeAdBinder nativeAdListener = new NativeAdBinder(container, this, nativeAdView, container);

            // A RuntimeException while registering the native listener is logged, and the load
            // still goes ahead without that listener.
            try {
               loaderBuilder.forNativeAd(nativeAdListener);
            } catch (RuntimeException e) {
               zzcho.h("Failed to add google native ad listener", e);
            }

            // If the load fails, BannerAdListener hides the container.
            loaderBuilder.withAdListener(new BannerAdListener(container));
            AdLoader adLoader = loaderBuilder.build();
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            adLoader.loadAd(new AdRequest(requestBuilder));
         } catch (Throwable e) {
            IntrinsicChecksKt.createFailure(e);
         }
      }

   }

   public final synchronized void loadInterstitial() {
      AdRequest.Builder requestBuilder = new AdRequest.Builder();
      AdRequest request = new AdRequest(requestBuilder);
      Context adContext = this.context;
      String configuredId = this.config.interstitialAdUnitId;
      boolean useFallback;
      if (configuredId.length() == 0) {
         useFallback = true;
      } else {
         useFallback = false;
      }

      String adUnitId = configuredId;
      // Fallback ad unit when none is configured
      if (useFallback) {
         adUnitId = "ca-app-pub-3940256099942544/1033173712";
      }

      // Loading is asynchronous: InterstitialLoadCallback stores the ad, or clears interstitialAd,
      // when the result arrives. Each call issues a new request.
      InterstitialAd.load(adContext, adUnitId, request, new InterstitialLoadCallback(this));
   }

   public final synchronized void showBannerIfReady(FrameLayout container) {
      if (this.state == 1) {
         this.loadBanner(container);
      }

   }

   public final synchronized void showInterstitial(int resultCode, Activity activity) {
      // Stored before any branch, so the dismissal callback, which runs later, reports this code.
      this.resultCode = resultCode;
      if (this.state == 1) {
         // There are three outcomes: with an ad and an activity, the ad is shown and the method
         // returns; with an ad but a null activity, the result is reported now; with no ad, a load
         // is started and the result is reported now.
         InterstitialAd ad = this.interstitialAd;
         Unit loadedMarker;
         if (ad != null) {
            // The result is reported by the content callback once the ad is done
            if (activity != null) {
               ad.show(activity);
               return;
            }

            // An ad is held but there is no activity to show it on, so no reload is started.
            loadedMarker = Unit.INSTANCE;
         } else {
            loadedMarker = null;
         }

         // No ad loaded yet: request one
         if (loadedMarker == null) {
            this.loadInterstitial();
         }

         AdResultListener resultListener = this.listener;
         if (resultListener != null) {
            resultListener.onAdResult(this.resultCode);
         }
      } else {
         AdResultListener resultListener = this.listener;
         if (resultListener != null) {
            resultListener.onAdResult(resultCode);
         }
      }

   }

   // The names the screens call these by

   public final boolean isAdLoaded() {
      return isLoaded();
   }

   /**
    * Same as isAdLoaded: both go through isLoaded, so both may start a load.
    */
   public final boolean isInterstitialReady() {
      return isLoaded();
   }
}
