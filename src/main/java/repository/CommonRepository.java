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
    public final AppUpdateReviewManager adHelper;
    public final AdManager adManager;
    public final AdManager ads;
    public final AdManager adsManager;
    public final SettingsStore settingsStore;
    public final SettingsStore preferences;
    public final ClockSettings clockSettings;
    public final ClockSettings settings;
    public final ClockSettings commonSettings;
    public final ClockSettings widgetState;
    public final SpeakManager speakManager;
    public final TypefaceManager fontProvider;
    public final ClockUtil clockUtil;
    public final RemoteConfig remoteConfig = new RemoteConfig();
    public final PurchasePreference purchasePreference;
    public final PurchasePreference premium;
    public final PurchasePreference premiumStatus;
    public final SettingsUpdate settingsUpdate;

    // The compositor that draws a face bitmap centred at a point
    public final ClockHands clockHands;
    public final ClockHands bitmapDrawer;
    public final ClockHands frameLayer;
    public final ClockHands frameRenderer;

    // The twelve face drawers, under each caller's name; clockNRenderer counts from 1
    public final Clock0 clock0Drawer;
    public final Clock0 clock1Renderer;
    public final Clock1 clock1Drawer;
    public final Clock1 clock2Renderer;
    public final Clock2Digital clock2DigitalDrawer;
    public final Clock2Digital faceLayer;
    public final Clock2Digital clock3Renderer;
    public final Clock3 clock3Drawer;
    public final Clock3 hourLayer;
    public final Clock3 clock4Renderer;
    public final Clock4 clock4Drawer;
    public final Clock4 minuteLayer;
    public final Clock4 clock5Renderer;
    public final Clock5 clock5Drawer;
    public final Clock5 secondLayer;
    public final Clock5 clock6Renderer;
    public final Clock6 clock6Drawer;
    public final Clock6 dateLayer;
    public final Clock6 clock7Renderer;
    public final Clock7 clock7Drawer;
    public final Clock7 weekdayLayer;
    public final Clock7 clock8Renderer;
    public final Clock8Minimal clock8MinimalDrawer;
    public final Clock8Minimal clock8Minimal;
    public final Clock8Minimal pointerLayer;
    public final Clock8Minimal clock9Renderer;
    public final Clock9Roman clock9RomanDrawer;
    public final Clock9Roman clock9Roman;
    public final Clock9Roman clock10Renderer;
    public final Clock10 clock10Drawer;
    public final Clock10 clock11Renderer;
    public final Clock11 clock11Drawer;
    public final Clock11 clock12Renderer;

    public CommonRepository(AppUpdateReviewManager adHelper, AdManager adManager, SettingsStore settingsStore,
            ClockSettings clockSettings, SpeakManager speakManager, TypefaceManager fontProvider,
            ClockHands clockHands, ClockUtil clockUtil, Clock0 clock0, Clock1 clock1, Clock2Digital clock2Digital,
            Clock3 clock3, Clock4 clock4, Clock5 clock5, Clock6 clock6, Clock7 clock7, Clock8Minimal clock8Minimal,
            Clock9Roman clock9Roman, Clock10 clock10, Clock11 clock11) {
        this.adHelper = adHelper;
        this.adManager = adManager;
        this.ads = adManager;
        this.adsManager = adManager;
        this.settingsStore = settingsStore;
        this.preferences = settingsStore;
        this.clockSettings = clockSettings;
        this.settings = clockSettings;
        this.commonSettings = clockSettings;
        this.widgetState = clockSettings;
        this.speakManager = speakManager;
        this.fontProvider = fontProvider;
        this.clockUtil = clockUtil;
        this.purchasePreference = new PurchasePreference(settingsStore);
        this.premium = purchasePreference;
        this.premiumStatus = purchasePreference;
        this.settingsUpdate = new SettingsUpdate(this);
        this.clockHands = clockHands;
        this.bitmapDrawer = clockHands;
        this.frameLayer = clockHands;
        this.frameRenderer = clockHands;
        this.clock0Drawer = clock0;
        this.clock1Renderer = clock0;
        this.clock1Drawer = clock1;
        this.clock2Renderer = clock1;
        this.clock2DigitalDrawer = clock2Digital;
        this.faceLayer = clock2Digital;
        this.clock3Renderer = clock2Digital;
        this.clock3Drawer = clock3;
        this.hourLayer = clock3;
        this.clock4Renderer = clock3;
        this.clock4Drawer = clock4;
        this.minuteLayer = clock4;
        this.clock5Renderer = clock4;
        this.clock5Drawer = clock5;
        this.secondLayer = clock5;
        this.clock6Renderer = clock5;
        this.clock6Drawer = clock6;
        this.dateLayer = clock6;
        this.clock7Renderer = clock6;
        this.clock7Drawer = clock7;
        this.weekdayLayer = clock7;
        this.clock8Renderer = clock7;
        this.clock8MinimalDrawer = clock8Minimal;
        this.clock8Minimal = clock8Minimal;
        this.pointerLayer = clock8Minimal;
        this.clock9Renderer = clock8Minimal;
        this.clock9RomanDrawer = clock9Roman;
        this.clock9Roman = clock9Roman;
        this.clock10Renderer = clock9Roman;
        this.clock10Drawer = clock10;
        this.clock11Renderer = clock10;
        this.clock11Drawer = clock11;
        this.clock12Renderer = clock11;
    }

    /** Whether the purchase is owned; every premium name reads the same flag. */
    public boolean isPremium() {
        return purchasePreference.isPremium();
    }

    public boolean isPro() {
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
