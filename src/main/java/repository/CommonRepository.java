/*
 * Collects the app's shared services, the settings store and the twelve clock face drawers in one
 * object; the constructor stores what it is given and builds the purchase flag and the settings
 * updater itself from the same settings store. Every premium query reads one stored boolean, so
 * all of them agree at each moment.
 */
package repository;

import app.ads.AdManager;
import app.clocks.Clock0;
import app.clocks.Clock1;
import app.clocks.Clock10;
import app.clocks.Clock11;
import app.clocks.Clock2Digital;
import app.clocks.Clock3;
import app.clocks.Clock4;
import app.clocks.Clock5;
import app.clocks.Clock6;
import app.clocks.Clock7;
import app.clocks.Clock8Minimal;
import app.clocks.Clock9Roman;
import app.clocks.ClockHands;
import app.review.AppUpdateReviewManager;
import app.utils.ClockUtil;
import app.utils.SpeakManager;
import app.utils.TypefaceManager;
import clock.settings.ClockSettings;
import prefs.SettingsStore;
import remoteconfig.RemoteConfig;

/**
 * What the screens, services and widgets share, built once by the app component. Several fields
 * hold the same object under the names its callers use.
 */
public final class CommonRepository {
    public final AppUpdateReviewManager appUpdateReviewManager;
    public final AdManager adManager;
    public final SettingsStore settingsStore;
    public final ClockSettings clockSettings;
    public final SpeakManager speakManager;
    public final TypefaceManager typefaceManager;
    public final ClockUtil clockUtil;
    /**
     * Built here rather than passed in, so each repository has its own instance.
     */
    public final RemoteConfig remoteConfig = new RemoteConfig();
    /**
     * Created in the constructor from settingsStore; premium and premiumStatus point at this same
     * object, so a set through any of them is seen by all three.
     */
    public final PurchasePreference purchasePreference;
    public final PurchasePreference premium;
    public final PurchasePreference premiumStatus;
    /**
     * Holds a reference back to this repository; its dispatch locks on the repository while
     * reloading clockSettings, so other code that synchronizes on the repository waits out a
     * reload.
     */
    public final SettingsUpdate settingsUpdate;

    // The compositor that draws a face bitmap centred at a point
    public final ClockHands clockHands;

    // The twelve face drawers
    public final Clock0 clock0Drawer;
    public final Clock1 clock1Drawer;
    public final Clock2Digital clock2DigitalDrawer;
    public final Clock3 clock3Drawer;
    public final Clock4 clock4Drawer;
    public final Clock5 clock5Drawer;
    public final Clock6 clock6Drawer;
    public final Clock7 clock7Drawer;
    public final Clock8Minimal clock8MinimalDrawer;
    public final Clock9Roman clock9RomanDrawer;
    public final Clock10 clock10Drawer;
    public final Clock11 clock11Drawer;

    public CommonRepository(AppUpdateReviewManager appUpdateReviewManager, AdManager adManager, SettingsStore settingsStore,
            ClockSettings clockSettings, SpeakManager speakManager, TypefaceManager typefaceManager,
            ClockHands clockHands, ClockUtil clockUtil, Clock0 clock0, Clock1 clock1, Clock2Digital clock2Digital,
            Clock3 clock3, Clock4 clock4, Clock5 clock5, Clock6 clock6, Clock7 clock7, Clock8Minimal clock8Minimal,
            Clock9Roman clock9Roman, Clock10 clock10, Clock11 clock11) {
        this.appUpdateReviewManager = appUpdateReviewManager;
        this.adManager = adManager;
        this.settingsStore = settingsStore;
        this.clockSettings = clockSettings;
        this.speakManager = speakManager;
        this.typefaceManager = typefaceManager;
        this.clockUtil = clockUtil;
        this.purchasePreference = new PurchasePreference(settingsStore);
        this.premium = purchasePreference;
        this.premiumStatus = purchasePreference;
        // this escapes before the drawer fields are set; the SettingsUpdate constructor only
        // stores the reference, so nothing reads those fields yet.
        this.settingsUpdate = new SettingsUpdate(this);
        this.clockHands = clockHands;
        this.clock0Drawer = clock0;
        this.clock1Drawer = clock1;
        this.clock2DigitalDrawer = clock2Digital;
        this.clock3Drawer = clock3;
        this.clock4Drawer = clock4;
        this.clock5Drawer = clock5;
        this.clock6Drawer = clock6;
        this.clock7Drawer = clock7;
        this.clock8MinimalDrawer = clock8Minimal;
        this.clock9RomanDrawer = clock9Roman;
        this.clock10Drawer = clock10;
        this.clock11Drawer = clock11;
    }

    /** Whether the purchase is owned; every premium name reads the same flag. */
    public boolean isPremium() {
        // Reads SharedPreferences on each call, with false when the flag was never written, so a
        // new install is not premium until set(true) is called.
        return purchasePreference.isPremium();
    }

    public boolean isPro() {
        // isPro, isReady, isAdFree and isPurchased all return isPremium, so each answers the same
        // for any caller.
        return isPremium();
    }

    public boolean isReady() {
        return isPremium();
    }

    public boolean isAdFree() {
        return isPremium();
    }

    public boolean isPurchased() {
        return isPremium();
    }
}
