/*
 * Base for widget configuration screens. It reads the widget ID from the launch intent and marks
 * the result as cancelled. It then applies the stored language and optional layout and sets the
 * view from the subclass's createBinding, followed by initViews and setupListeners. showDialog
 * replaces any settings sheet already on screen. Unlike the main activity, onStart and onResume
 * call the update-review manager on every visit, with no time check.
 */
package ui.base;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import androidx.appcompat.app.AppCompatActivity;

import utils.ScreenUtils;
import repository.CommonRepository;

import app.settings.SettingsFragment;

import java.util.Locale;

import intrinsics.IntrinsicChecksKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class ViewBindingWidgetConfigActivity extends AppCompatActivity {
    public ViewBinding binding;
    /**
     * The last settings sheet shown; it is kept so the next showDialog call can dismiss it.
     */
    public SettingsFragment dialogFragment;
    public Integer appWidgetId;

    public abstract ViewBinding createBinding();

    public abstract CommonRepository getSettings();

    public abstract void initViews();

    public abstract void setupListeners();

    public final ViewBinding getBinding() {
        ViewBinding current = this.binding;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void showDialog() {
        try {
            // Any earlier sheet is dismissed before a new one is shown, so at most one settings
            // sheet from this activity is on screen.
            DialogFragment previousDialog = this.dialogFragment;
            if (previousDialog != null) {
                Dialog dialog = previousDialog.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            SettingsFragment settingsFragment = new SettingsFragment();
            // The sheet is tagged with its class's simple name in the fragment manager.
            settingsFragment.show(getSupportFragmentManager(), SettingsFragment.class.getSimpleName());
            this.dialogFragment = settingsFragment;
        } catch (Throwable th) {
            IntrinsicChecksKt.createFailure(th);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        int widgetId = 0;
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // A missing extra leaves the ID at 0, which is AppWidgetManager's invalid-widget
                // value.
                widgetId = extras.getInt("appWidgetId", 0);
            }
        }
        this.appWidgetId = Integer.valueOf(widgetId);
        // The cancelled result is set up front so leaving early reports the configuration as cancelled.
        setResult(RESULT_CANCELED);
        Locale locale = ScreenUtils.localeFor(getSettings().settingsStore.getClockLanguage());
        Configuration configuration = getResources().getConfiguration();
        Locale.setDefault(locale);
        configuration.setLocale(locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            createConfigurationContext(configuration);
        }
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        // Same rule as the main activity: the alternative layout applies on tablets, or for
        // premium or trial users.
        if (ScreenUtils.isTablet(this) || getSettings().remoteConfig.isPremium || getSettings().remoteConfig.isTrial) {
            ScreenUtils.applyLayout(this);
        }
        ViewBinding createdBinding = createBinding();
        // The binding is checked for null here, so a null from createBinding throws before the
        // content view is set.
        Intrinsics.checkNotNullParameter(createdBinding, "<set-?>");
        this.binding = createdBinding;
        setContentView(getBinding().getRoot());
        initViews();
        setupListeners();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Called on every resume, with no twelve-hour gate.
        getSettings().appUpdateReviewManager.resume(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        getSettings().appUpdateReviewManager.start(this);
    }
}
