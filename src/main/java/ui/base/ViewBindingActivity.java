/*
 * Base activity for the main screen: it applies the saved clock language and an optional layout,
 * builds the main binding by hand, and wires the clock pager, dot indicator, buttons, error
 * observer and back handling. Every use of `this` is cast to MainActivity, so any other subclass
 * fails with a ClassCastException in onCreate. The touch tracker is created in onCreate and
 * cleared in onDestroy, and dispatchTouchEvent skips it while it is null. A start time, stored on
 * the first call to isWithinTwelveHours, lets onStart and onResume call the update-review manager
 * only once twelve hours have passed.
 */
package ui.base;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.activity.OnBackPressedCallback;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.prilavex.braneza.R;
import com.prilavex.braneza.dotindicator.DotIndicator;
import com.prilavex.braneza.ui.MainActivity;

import app.ui.handlers.CallbackWrapper;
import app.util.OpenSettingsAction;
import app.util.MultiCallback;

import adapter.ClockPagerAdapter;
import prefs.SettingsStore;
import utils.ScreenUtils;
import databinding.ActivityMainBinding;
import databinding.ToolbarBinding;
import repository.CommonRepository;
import touch.TouchHandler;
import transformers.ClockPageTransformer;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import intrinsics.IntrinsicChecksKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public abstract class ViewBindingActivity extends AppCompatActivity {
    /**
     * Assigned once in onCreate after every required view is found; read it through getBinding,
     * which throws before that.
     */
    public ViewBinding binding;
    public long startTime;
    /**
     * Non-null only between onCreate and onDestroy; it receives every touch event the activity
     * dispatches.
     */
    public TouchHandler touchTracker;

    /**
     * Returns the binding, or throws an uninitialized-property exception naming "binding" if
     * onCreate has not yet assigned it.
     */
    public final ViewBinding getBinding() {
        ViewBinding current = this.binding;
        if (current != null) {
            return current;
        }
        // This call always throws, so the `throw null` after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    // Saves the first start time; true until twelve hours have passed since then.
    public final boolean isWithinTwelveHours() {
        SettingsStore settingsStore = ((MainActivity) this).getCommonRepository().settingsStore;
        long savedTime = settingsStore.preferences.getLong(settingsStore.startTimeKey, 0L);
        // Zero means no start time is stored yet, so this call stores the current time and returns
        // true.
        if (savedTime == 0L) {
            CommonRepository commonRepository = ((MainActivity) this).getCommonRepository();
            long currentTimeMillis = System.currentTimeMillis();
            SettingsStore store = commonRepository.settingsStore;
            SharedPreferences.Editor editor = store.preferences.edit();
            editor.putLong(store.startTimeKey, currentTimeMillis);
            editor.apply();
        } else if (System.currentTimeMillis() > TimeUnit.HOURS.toMillis(12) + savedTime) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // The tracker sees each event first, but the return value comes only from super, so the
        // tracker cannot consume or block an event.
        Intrinsics.checkNotNullParameter(motionEvent, "ev");
        TouchHandler tracker = this.touchTracker;
        if (tracker != null) {
            tracker.handleEvent(motionEvent);
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The locale comes from the stored clock language and is applied before any view is
        // inflated, so the layout's strings use it.
        Locale locale = ScreenUtils.localeFor(((MainActivity) this).getCommonRepository().settingsStore.getClockLanguage());
        Configuration configuration = getResources().getConfiguration();
        Locale.setDefault(locale);
        configuration.setLocale(locale);
        // The context returned here is not kept; the activity's own resources change through the
        // updateConfiguration call below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            createConfigurationContext(configuration);
        }
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        // The alternative layout is applied on tablets, and on other devices only when the remote
        // config marks the user as premium or trial.
        if (ScreenUtils.isTablet(this) || ((MainActivity) this).getCommonRepository().remoteConfig.isPremium || ((MainActivity) this).getCommonRepository().remoteConfig.isTrial) {
            ScreenUtils.applyLayout(this);
        }
        // The tracker exists before the content view is set, so touches on the first frame are
        // already forwarded.
        this.touchTracker = new TouchHandler(this, new OpenSettingsAction(14, this));
        // Binds activity_main by hand and reports the first view that is missing.
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // missingId is set to each view's ID just before that view is looked up, so if the chain
        // stops, the throw at the end names the first view that was absent.
        int missingId = R.id.btnMainScreenSaver;
        MaterialButton btnMainScreenSaver = ViewBindings.findChildViewById(view, R.id.btnMainScreenSaver);
        if (btnMainScreenSaver != null) {
            missingId = R.id.btnMainSetWallpaper;
            MaterialButton btnMainSetWallpaper = ViewBindings.findChildViewById(view, R.id.btnMainSetWallpaper);
            if (btnMainSetWallpaper != null) {
                missingId = R.id.btnSettings;
                MaterialButton btnSettings = ViewBindings.findChildViewById(view, R.id.btnSettings);
                if (btnSettings != null) {
                    // The inflated root must be a CoordinatorLayout; it is passed to the binding
                    // twice, as the root and as the coordinator.
                    CoordinatorLayout root = (CoordinatorLayout) view;
                    missingId = R.id.dotsIndicator;
                    DotIndicator dotsIndicator = ViewBindings.findChildViewById(view, R.id.dotsIndicator);
                    if (dotsIndicator != null) {
                        missingId = R.id.frHomeBanner;
                        FrameLayout frHomeBanner = ViewBindings.findChildViewById(view, R.id.frHomeBanner);
                        if (frHomeBanner != null) {
                            missingId = R.id.guideline;
                            // The guideline and the bottom-content layout are only checked for
                            // presence and are not stored in the binding.
                            if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline) != null) {
                                missingId = R.id.llBottomContent;
                                if ((LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.llBottomContent) != null) {
                                    missingId = R.id.toolbarLayout;
                                    View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbarLayout);
                                    if (toolbarView != null) {
                                        MaterialToolbar toolbar = (MaterialToolbar) toolbarView;
                                        // tvTitle is looked up inside the toolbar view, not the
                                        // root, and its absence throws here with its own name
                                        // rather than through missingId.
                                        MaterialTextView tvTitle = ViewBindings.findChildViewById(toolbarView, R.id.tvTitle);
                                        if (tvTitle == null) {
                                            String resourceName = toolbarView.getResources().getResourceName(R.id.tvTitle);
                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                        }
                                        ToolbarBinding toolbarBinding = new ToolbarBinding(toolbar, toolbar, tvTitle, 1);
                                        missingId = R.id.vpClocks;
                                        ViewPager2 vpClocks = ViewBindings.findChildViewById(view, R.id.vpClocks);
                                        if (vpClocks != null) {
                                            this.binding = new ActivityMainBinding(root, btnMainScreenSaver, btnMainSetWallpaper, btnSettings, root, dotsIndicator, frHomeBanner, toolbarBinding, vpClocks);
                                            // The binding was assigned on the line before, so
                                            // getBinding cannot throw here.
                                            setContentView(getBinding().getRoot());
                                            setSupportActionBar(((ActivityMainBinding) getBinding()).toolbarLayout.toolbar);
                                            // The toolbar shows the title in tvTitle.
                                            getSupportActionBar().setDisplayShowTitleEnabled(false);
                                            ActivityMainBinding mainBinding = (ActivityMainBinding) getBinding();
                                            ClockPagerAdapter fragmentAdapter = ((MainActivity) this).fragmentAdapter;
                                            // MainActivity's pager adapter must be set by this
                                            // point, otherwise an exception naming "pagerAdapter"
                                            // is thrown after the content view is already shown.
                                            if (fragmentAdapter != null) {
                                                ViewPager2 viewPager2 = mainBinding.vpClocks;
                                                viewPager2.setAdapter(fragmentAdapter);
                                                viewPager2.setPageTransformer(new ClockPageTransformer(22, this));
                                                ((ActivityMainBinding) getBinding()).dotsIndicator.setViewPager(viewPager2);
                                                // The launch intent goes through onNewIntent, so the
                                                // first launch is handled the same way as later
                                                // intents.
                                                onNewIntent(getIntent());
                                                // The banner and interstitial are requested only
                                                // while the repository reports that it is not ready.
                                                if (!((MainActivity) this).getCommonRepository().isReady()) {
                                                    CommonRepository commonRepository = ((MainActivity) this).getCommonRepository();
                                                    FrameLayout frameLayout = ((ActivityMainBinding) ((MainActivity) this).getBinding()).frHomeBanner;
                                                    commonRepository.adManager.showBannerIfReady(frameLayout);
                                                    ((MainActivity) this).getCommonRepository().adManager.loadInterstitial();
                                                }
                                                ((ActivityMainBinding) getBinding()).btnMainSetWallpaper.setOnClickListener((MainActivity) this);
                                                ((ActivityMainBinding) getBinding()).btnMainScreenSaver.setOnClickListener((MainActivity) this);
                                                ((ActivityMainBinding) getBinding()).btnSettings.setOnClickListener((MainActivity) this);
                                                ((MainActivity) this).viewModel.getValue().error.observe(this, new CallbackWrapper(2, new MultiCallback(3, this)));
                                                // Back always finishes this activity directly,
                                                // without the default back handling.
                                                getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                                                    @Override
                                                    public void handleOnBackPressed() {
                                                        finish();
                                                    }
                                                });
                                                // The return skips the missing-view exception below,
                                                // which is reached only when a lookup fails.
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                                            throw null;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId names the first required view that was not found in the inflated layout.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // After this write, dispatchTouchEvent stops forwarding touches.
            this.touchTracker = null;
        } catch (Throwable th) {
            IntrinsicChecksKt.createFailure(th);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first call in the activity's life comes from onStart, which stores the start time,
        // so here the check only compares against it.
        if (!isWithinTwelveHours()) {
            ((MainActivity) this).getCommonRepository().appUpdateReviewManager.resume((MainActivity) this);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // On the very first run this call stores the start time and returns true, so the review
        // manager is not started.
        if (!isWithinTwelveHours()) {
            ((MainActivity) this).getCommonRepository().appUpdateReviewManager.start((MainActivity) this);
        }
    }
}
