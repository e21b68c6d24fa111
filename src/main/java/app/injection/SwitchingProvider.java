/*
 * Turns a numeric id into one of the app-wide objects held by AppComponent's providers. get()
 * forwards the stored id to a switch whose cases 0 to 23 each construct one type. Each case
 * fetches its dependencies by calling get on the sibling providers of the same AppComponent, so
 * one request may recurse through several cases. Cases that need Android resources take the
 * Context from AppComponent's ContextModule. Whether results are reused depends on the provider
 * the caller holds; this class itself keeps no result between calls.
 */
package app.injection;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import com.prilavex.braneza.R;

import java.util.ArrayList;

import app.ads.AdManager;
import app.ads.config.AdConfig;
import app.checks.Checks;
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
import app.compat.ContextHelper;
import app.provide.InstanceProvider;
import app.purchase.ProductType;
import app.review.AppUpdateReviewManager;
import settings.BillingConfig;
import app.utils.ClockUtil;
import app.utils.SpeakManager;
import app.utils.TypefaceManager;
import billing.BillingManager;
import clock.settings.ClockSettings;
import prefs.SettingsStore;
import repository.CommonRepository;

/**
 * The type parameter is unchecked because the cast in get does no runtime check. A wrong type
 * therefore shows up only as a ClassCastException where the caller casts the result.
 */
@SuppressWarnings("unchecked")
public final class SwitchingProvider<T> implements InstanceProvider {
    public final AppComponent appComponent;

    /**
     * Selects the switch case; AppComponent uses 0 to 23.
     */
    public final int id;

    public SwitchingProvider(AppComponent appComponent, int id) {
        this.appComponent = appComponent;
        this.id = id;
    }

    @Override
    public T get() {
        // Forwards to the private switch with the stored id, which constructs the object again on
        // each call.
        return (T) get(id);
    }

    // Builds the binding of the app component that belongs to the given id.
    private Object get(int id) {

        return switch (id) {
            // ClockSettings reads SettingsStore through the component provider, so it depends on ids 1
            // and 2 resolving first.
            case 0 -> {
                // Every case that uses a context reads it from the ContextModule given to
                // AppComponentBuilder.
                Context context = appComponent.contextModule.context;
                Checks.requireProvided(context);
                // Trace: this goes to case 1, which asks the sharedPreferences provider (case 2)
                // for the app's SharedPreferences, so one ClockSettings request runs three cases.
                SettingsStore settingsStore = (SettingsStore) appComponent.settingsStore.get();
                yield new ClockSettings(context, settingsStore);
            }

            // SettingsStore wraps the preferences from case 2 and needs no Context of its own.
            case 1 -> new SettingsStore(
                    (SharedPreferences) appComponent.sharedPreferences.get());

            case 2 -> {
                Context context = appComponent.contextModule.context;
                Checks.requireProvided(context);
                // Android's per-app preferences file named after the package; MODE_PRIVATE keeps
                // it readable only by this app.
                yield context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            }

            // Widest case: twenty constructor arguments, each from a sibling provider, so one
            // CommonRepository request touches nearly every other id. Id 23 for billing is not
            // among them, and adConfig is not requested directly but comes in through adManager
            // (case 5 calls case 6).
            case 3 -> new CommonRepository(
                    (AppUpdateReviewManager) appComponent.appUpdateReviewManager.get(),
                    (AdManager) appComponent.adManager.get(),
                    (SettingsStore) appComponent.settingsStore.get(),
                    (ClockSettings) appComponent.clockSettings.get(),
                    (SpeakManager) appComponent.speakManager.get(),
                    (TypefaceManager) appComponent.typefaceManager.get(),
                    (ClockHands) appComponent.clockHands.get(),
                    (ClockUtil) appComponent.clockUtil.get(),
                    (Clock0) appComponent.clock0.get(),
                    (Clock1) appComponent.clock1.get(),
                    (Clock2Digital) appComponent.clock2Digital.get(),
                    (Clock3) appComponent.clock3.get(),
                    (Clock4) appComponent.clock4.get(),
                    (Clock5) appComponent.clock5.get(),
                    (Clock6) appComponent.clock6.get(),
                    (Clock7) appComponent.clock7.get(),
                    (Clock8Minimal) appComponent.clock8Minimal.get(),
                    (Clock9Roman) appComponent.clock9Roman.get(),
                    (Clock10) appComponent.clock10.get(),
                    (Clock11) appComponent.clock11.get());

            // Needs only the context. CommonRepository (case 3) is the only case here that uses
            // it.
            case 4 -> {
                Context context = appComponent.contextModule.context;
                Checks.requireProvided(context);
                yield new AppUpdateReviewManager(context);
            }

            case 5 -> {
                Context context = appComponent.contextModule.context;
                Checks.requireProvided(context);
                // Resolved through case 6, so AdManager depends on the colours and drawables
                // loaded there.
                AdConfig adConfig = (AdConfig) appComponent.adConfig.get();
                yield new AdManager(context, adConfig);
            }

            case 6 -> {
                Context context = appComponent.contextModule.context;
                Checks.requireProvided(context);
                // Colours and drawables are read from the app's resources when the object is
                // built. AdConfig receives four identifier strings followed by these four values.
                int blackColor = ContextHelper.getColor(context, R.color.color_black);
                int whiteColor = ContextHelper.getColor(context, R.color.color_white);
                Drawable buttonBackground = ContextHelper.getDrawable(context, R.drawable.bg_ads_button);
                Drawable adBackground = ContextHelper.getDrawable(context, R.drawable.bg_ads);
                yield new AdConfig("AD_UNIT_ID_PLACEHOLDER_1",
                        "AD_UNIT_ID_PLACEHOLDER_2", "AD_UNIT_ID_PLACEHOLDER_3",
                        "AD_UNIT_ID_PLACEHOLDER_4", blackColor, whiteColor, buttonBackground, adBackground);
            }

            case 7 -> {
                Context context = appComponent.contextModule.context;
                Checks.requireProvided(context);
                // Goes through case 0, and so through cases 1 and 2 as well.
                ClockSettings clockSettings = (ClockSettings) appComponent.clockSettings.get();
                yield new SpeakManager(context, clockSettings);
            }

            case 8 -> {
                Context context = appComponent.contextModule.context;
                Checks.requireProvided(context);
                yield new TypefaceManager(context);
            }

            // ClockHands takes ClockSettings, so clock ids 11 to 22 all depend on id 0 too.
            case 9 -> {
                Context context = appComponent.contextModule.context;
                Checks.requireProvided(context);
                ClockSettings clockSettings = (ClockSettings) appComponent.clockSettings.get();
                yield new ClockHands(context, clockSettings);
            }

            // The only case with no dependencies and no context.
            case 10 -> new ClockUtil();

            // Cases 11 to 22 share one shape: each clock takes ClockSettings, TypefaceManager and
            // ClockHands in that order, except case 20.
            case 11 -> new Clock0(
                    (ClockSettings) appComponent.clockSettings.get(),
                    (TypefaceManager) appComponent.typefaceManager.get(),
                    (ClockHands) appComponent.clockHands.get());

            case 12 -> new Clock1(
                    (ClockSettings) appComponent.clockSettings.get(),
                    (TypefaceManager) appComponent.typefaceManager.get(),
                    (ClockHands) appComponent.clockHands.get());

            case 13 -> new Clock2Digital(
                    (ClockSettings) appComponent.clockSettings.get(),
                    (TypefaceManager) appComponent.typefaceManager.get(),
                    (ClockHands) appComponent.clockHands.get());

            case 14 -> new Clock3(
                    (ClockSettings) appComponent.clockSettings.get(),
                    (TypefaceManager) appComponent.typefaceManager.get(),
                    (ClockHands) appComponent.clockHands.get());

            case 15 -> new Clock4(
                    (ClockSettings) appComponent.clockSettings.get(),
                    (TypefaceManager) appComponent.typefaceManager.get(),
                    (ClockHands) appComponent.clockHands.get());

            case 16 -> new Clock5(
                    (ClockSettings) appComponent.clockSettings.get(),
                    (TypefaceManager) appComponent.typefaceManager.get(),
                    (ClockHands) appComponent.clockHands.get());

            case 17 -> new Clock6(
                    (ClockSettings) appComponent.clockSettings.get(),
                    (TypefaceManager) appComponent.typefaceManager.get(),
                    (ClockHands) appComponent.clockHands.get());

            case 18 -> new Clock7(
                    (ClockSettings) appComponent.clockSettings.get(),
                    (TypefaceManager) appComponent.typefaceManager.get(),
                    (ClockHands) appComponent.clockHands.get());

            case 19 -> new Clock8Minimal(
                    (ClockSettings) appComponent.clockSettings.get(),
                    (TypefaceManager) appComponent.typefaceManager.get(),
                    (ClockHands) appComponent.clockHands.get());

            // Clock9Roman takes only ClockSettings and ClockHands, so it does not touch the
            // typeface provider (case 8).
            case 20 -> new Clock9Roman(
                    (ClockSettings) appComponent.clockSettings.get(),
                    (ClockHands) appComponent.clockHands.get());

            case 21 -> new Clock10(
                    (ClockSettings) appComponent.clockSettings.get(),
                    (TypefaceManager) appComponent.typefaceManager.get(),
                    (ClockHands) appComponent.clockHands.get());

            case 22 -> new Clock11(
                    (ClockSettings) appComponent.clockSettings.get(),
                    (TypefaceManager) appComponent.typefaceManager.get(),
                    (ClockHands) appComponent.clockHands.get());

            // Billing is set up for one in-app product; BillingConfig gets false, a product type and
            // the id list.
            case 23 -> {
                Context context = appComponent.contextModule.context;
                Checks.requireProvided(context);
                // A single product id goes in the list, so changing the set of purchasable items
                // means editing this list.
                ProductType productType = ProductType.INAPP;
                ArrayList<String> productIds = new ArrayList<>();
                productIds.add("com.prilavex.braneza.tendoller");
                BillingConfig storeConfig = new BillingConfig(false, productType, productIds);
                // BillingManager gets the app context and this config. Like cases 2, 4, 6 and 8,
                // it reads no sibling provider.
                yield new BillingManager(context, storeConfig);
            }

            // Any id outside 0 to 23 throws an AssertionError carrying the id, at the first get
            // rather than when the provider is created.
            default -> throw new AssertionError(id);
        };
    }
}
