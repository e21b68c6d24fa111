/*
 * Main screen that pages through clock designs and lets the user apply the shown page as the live
 * wallpaper or the screen saver, or open settings. The wallpaper and screen-saver buttons and the
 * widget settings intent first show an interstitial with an action code (0, 1 or 2) when the user
 * is not premium and an ad is loaded. onAdResult maps that same code back to setLiveWallpaper,
 * toggleScreenSaver or showSettingsDialog, so the action runs after the ad. The pager index is the
 * shared key: it picks the wallpaper service and is stored in preferences as the current screen
 * saver number, with -1 meaning none.
 */
package com.prilavex.braneza.ui;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelLazy;

import adapter.ClockPagerAdapter;

import adlistener.AdResultListener;

import app.ui.handlers.HiltMainActivity;

import callback.PendingAction;

import com.google.android.material.snackbar.Snackbar;
import com.prilavex.braneza.R;
import com.prilavex.braneza.service.Clock0Service;
import com.prilavex.braneza.service.Clock10Service;
import com.prilavex.braneza.service.Clock11Service;
import com.prilavex.braneza.service.Clock1Service;
import com.prilavex.braneza.service.Clock2DigitalService;
import com.prilavex.braneza.service.Clock3Service;
import com.prilavex.braneza.service.Clock4Service;
import com.prilavex.braneza.service.Clock5Service;
import com.prilavex.braneza.service.Clock6Service;
import com.prilavex.braneza.service.Clock7Service;
import com.prilavex.braneza.service.Clock8MinimalService;
import com.prilavex.braneza.service.Clock9RomanService;
import com.prilavex.braneza.service.WidgetAndScreenSaverService;
import com.prilavex.braneza.viewmodels.InAppViewModel;

import databinding.ActivityMainBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import prefs.SettingsStore;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import repository.CommonRepository;

import app.settings.SettingsFragment;

import utils.ScreenUtils;

public final class MainActivity extends HiltMainActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks, AdResultListener {
    /**
     * Read through getCommonRepository, which throws if this is still null, so every handler here
     * needs it set before it runs.
     */
    public CommonRepository commonRepository;
    public ClockPagerAdapter fragmentAdapter;
    public SettingsFragment settingsDialog;
    /**
     * Set from a numeric intent action in onNewIntent and reset to 0 when that action cannot be
     * parsed.
     */
    public int pendingPosition;
    /**
     * Run by onAdResult for action code 3; nothing in this class assigns it.
     */
    public PendingAction pendingCallback;
    /**
     * Elapsed-realtime time of the last click that onClick accepted; rejected clicks leave it
     * unchanged.
     */
    public long lastClickTime;
    /**
     * Created lazily on the first getValue call, which happens in onCreate, from this activity's
     * ViewModelStore and default factory.
     */
    public final ViewModelLazy<InAppViewModel> viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(InAppViewModel.class),
            () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory(), () -> getDefaultViewModelCreationExtras());

    public final CommonRepository getCommonRepository() {
        CommonRepository repository = this.commonRepository;
        if (repository != null) {
            return repository;
        }
        // This call always throws, so the following throw is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
        throw null;
    }

    @Override
    public final void onPermissionsDenied(int requestCode, List<String> perms) {
        // The app settings dialog opens only when a permission was denied with "don't ask again";
        // after an ordinary denial nothing happens and the user can tap again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // granted requests are handled by the @AfterPermissionGranted method
    }

    public final void setLiveWallpaper() {
        // The current pager page picks the service, e.g. page 9 maps to Clock9RomanService; a page
        // outside 0 to 11 sends the intent with no component extra.
        int wallpaperNumber = ((ActivityMainBinding) getBinding()).vpClocks.getCurrentItem();
        try {
            Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
            if (intent.resolveActivity(getPackageManager()) != null) {
                switch (wallpaperNumber) {
                    case 0:
                        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(this, Clock0Service.class));
                        break;
                    case 1:
                        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(this, Clock1Service.class));
                        break;
                    case 2:
                        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(this, Clock2DigitalService.class));
                        break;
                    case 3:
                        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(this, Clock3Service.class));
                        break;
                    case 4:
                        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(this, Clock4Service.class));
                        break;
                    case 5:
                        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(this, Clock5Service.class));
                        break;
                    case 6:
                        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(this, Clock6Service.class));
                        break;
                    case 7:
                        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(this, Clock7Service.class));
                        break;
                    case 8:
                        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(this, Clock8MinimalService.class));
                        break;
                    case 9:
                        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(this, Clock9RomanService.class));
                        break;
                    case 10:
                        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(this, Clock10Service.class));
                        break;
                    case 11:
                        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(this, Clock11Service.class));
                        break;
                }
                // Opens the system preview for the chosen wallpaper service.
                startActivity(intent);
            } else {
                // Fallback when no activity handles the direct change action: open the generic
                // live wallpaper chooser, or show a red error snackbar if that cannot be resolved
                // either.
                Intent chooserIntent = new Intent();
                chooserIntent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
                if (chooserIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(chooserIntent);
                } else {
                    String message = getString(R.string.wallpaperSetActionError);
                    showSnackbar(message, false);
                }
            }
        } catch (Throwable th) {
            // Any exception while building or starting the intent ends in the same red error
            // snackbar.
            String message = getString(R.string.wallpaperSetActionError);
            showSnackbar(message, false);
        }
    }

    public final void showSettingsDialog() {
        try {
            // The previous settings dialog is dismissed first, so repeated calls leave one
            // settings dialog on screen and settingsDialog points at the newest fragment.
            SettingsFragment previousDialog = this.settingsDialog;
            if (previousDialog != null) {
                Dialog dialog = previousDialog.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            SettingsFragment settingsFragment = new SettingsFragment();
            // If showing throws, the exception is swallowed and settingsDialog keeps its previous
            // value.
            settingsFragment.show(getSupportFragmentManager(), SettingsFragment.class.getSimpleName());
            this.settingsDialog = settingsFragment;
        } catch (Throwable th) {
            // failures while replacing the dialog are ignored
        }
    }

    public final void showSnackbar(String message, boolean success) {
        // Anchored to the coordinator layout; green background for success, red otherwise.
        Snackbar snackBarMessage = Snackbar.make(((ActivityMainBinding) getBinding()).coordinatorLayout, message, Snackbar.LENGTH_SHORT);
        View snackbarView = snackBarMessage.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(this, success ? R.color.color_green : R.color.color_red));
        snackBarMessage.show();
    }

    /**
     * EasyPermissions calls this again automatically once the request made below with code 666 is
     * granted.
     */
    @AfterPermissionGranted(666)
    public final void toggleScreenSaver() {
        String perm = "android.permission.READ_PHONE_STATE";
        if (EasyPermissions.hasPermissions(this, perm)) {
            SettingsStore store = getCommonRepository().settingsStore;
            // True when the stored screen saver number equals the shown page; the default -1 never
            // matches, since pager indices start at 0.
            boolean isCurrentScreenSaver = store.preferences.getInt(store.currentScreenSaverNumberKey, -1)
                    == ((ActivityMainBinding) getBinding()).vpClocks.getCurrentItem();
            // Case one: this page is already the running screen saver, so it is turned off by
            // storing -1, clearing the enable flag and resetting the button text.
            if (isCurrentScreenSaver && ScreenUtils.isScreenSaverServiceRunning(this)) {
                SettingsStore numberStore = getCommonRepository().settingsStore;
                SharedPreferences.Editor editor = numberStore.preferences.edit();
                editor.putInt(numberStore.currentScreenSaverNumberKey, -1);
                editor.apply();
                SettingsStore enableStore = getCommonRepository().settingsStore;
                SharedPreferences.Editor enableEditor = enableStore.preferences.edit();
                enableEditor.putBoolean(enableStore.liveScreenSaverEnableKey, false);
                enableEditor.apply();
                String message = getString(R.string.msg_screensaver_removed);
                showSnackbar(message, false);
                ((ActivityMainBinding) getBinding()).btnMainScreenSaver.setText(getString(R.string.set_screen_saver));
                // The service also backs widgets, so it is stopped only when no widget is active
                // and keepServiceRunning is false.
                if (!ScreenUtils.isWidgetActive(this) && !getCommonRepository().clockSettings.keepServiceRunning) {
                    stopService(new Intent(this, WidgetAndScreenSaverService.class));
                }
            } else if (!isCurrentScreenSaver && ScreenUtils.isScreenSaverServiceRunning(this)) {
                CommonRepository repository = getCommonRepository();
                int currentItem = ((ActivityMainBinding) getBinding()).vpClocks.getCurrentItem();
                SettingsStore numberStore = repository.settingsStore;
                SharedPreferences.Editor editor = numberStore.preferences.edit();
                editor.putInt(numberStore.currentScreenSaverNumberKey, currentItem);
                editor.apply();
                SettingsStore enableStore = getCommonRepository().settingsStore;
                SharedPreferences.Editor enableEditor = enableStore.preferences.edit();
                enableEditor.putBoolean(enableStore.liveScreenSaverEnableKey, true);
                enableEditor.apply();
                String message = getString(R.string.msg_screensaver_success);
                showSnackbar(message, true);
                ((ActivityMainBinding) getBinding()).btnMainScreenSaver.setText(getString(R.string.stop_screen_saver));
            } else {
                // Case three: the service is not running, whichever page is stored, so it is
                // started before this page is saved as the screen saver.
                ScreenUtils.startScreenSaverService(this);
                CommonRepository repository = getCommonRepository();
                int currentItem = ((ActivityMainBinding) getBinding()).vpClocks.getCurrentItem();
                SettingsStore numberStore = repository.settingsStore;
                SharedPreferences.Editor editor = numberStore.preferences.edit();
                editor.putInt(numberStore.currentScreenSaverNumberKey, currentItem);
                editor.apply();
                SettingsStore enableStore = getCommonRepository().settingsStore;
                SharedPreferences.Editor enableEditor = enableStore.preferences.edit();
                enableEditor.putBoolean(enableStore.liveScreenSaverEnableKey, true);
                enableEditor.apply();
                String message = getString(R.string.msg_screensaver_success);
                showSnackbar(message, true);
                ((ActivityMainBinding) getBinding()).btnMainScreenSaver.setText(getString(R.string.stop_screen_saver));
            }
            // Reloads clockSettings from the preferences just written; apply updates the in-memory
            // SharedPreferences at once, so loadSettings sees the new values.
            CommonRepository repository = getCommonRepository();
            // clockSettings is refreshed while holding the repository lock. Other code that locks
            // the same repository cannot see it half updated.
            synchronized (repository) {
                repository.clockSettings.loadSettings();
            }
            return;
        }
        String message = getString(R.string.permission);
        // Without the permission, the request is made here; a grant re-runs this method and a
        // denial goes to onPermissionsDenied.
        EasyPermissions.requestPermissions(this, message, 666, "android.permission.READ_PHONE_STATE");
    }

    @Override
    public void onClick(View view) {
        // ignore clicks that arrive within 500 ms of the previous one
        boolean clickAllowed;
        // Example: last accepted click at 10,000 ms and a new click at 10,300 ms gives 300 < 500,
        // so it is dropped and the window still counts from 10,000.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
            clickAllowed = false;
        } else {
            lastClickTime = SystemClock.elapsedRealtime();
            clickAllowed = true;
        }
        if (!clickAllowed) {
            return;
        }
        Integer viewId;
        if (view != null) {
            viewId = view.getId();
        } else {
            viewId = null;
        }
        // For each button, a non-premium user with a loaded ad sees the interstitial first and the
        // action is deferred to onAdResult; otherwise the action runs at once.
        if (viewId == null || viewId.intValue() != R.id.btnMainSetWallpaper) {
            if (viewId == null || viewId.intValue() != R.id.btnMainScreenSaver) {
                if (viewId != null && viewId.intValue() == R.id.btnSettings) {
                    showSettingsDialog();
                }
            } else if (!getCommonRepository().isPremium() && getCommonRepository().adManager.isAdLoaded()) {
                // Code 1 comes back through onAdResult as toggleScreenSaver.
                getCommonRepository().adManager.showInterstitial(1, this);
            } else {
                toggleScreenSaver();
            }
        } else if (!getCommonRepository().isPremium() && getCommonRepository().adManager.isAdLoaded()) {
            // Code 0 comes back through onAdResult as setLiveWallpaper.
            getCommonRepository().adManager.showInterstitial(0, this);
        } else {
            setLiveWallpaper();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FragmentManager manager = getSupportFragmentManager();
        Lifecycle lifecycle = getLifecycle();
        // The pager adapter is assigned before super.onCreate runs.
        fragmentAdapter = new ClockPagerAdapter(manager, lifecycle);
        super.onCreate(savedInstanceState);
        // Reading the value creates the view model here and ties it to this activity's lifecycle.
        lifecycle.addObserver(viewModel.getValue());
        // Registers this activity so the ad manager reports action codes to onAdResult.
        getCommonRepository().adManager.listener = this;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                // The widget settings action is matched case-insensitively and follows the same
                // ad-then-settings path as the settings button, with code 2.
                if (action.equalsIgnoreCase("widget_setting_action")) {
                    if (!getCommonRepository().isPremium() && getCommonRepository().adManager.isAdLoaded()) {
                        getCommonRepository().adManager.showInterstitial(2, this);
                    } else {
                        showSettingsDialog();
                    }
                } else {
                    try {
                        if (!StringsKt.isBlank(action)) {
                            // Any other action is read as a page index, e.g. "4" selects page 4
                            // and opens the wallpaper preview for Clock4Service without an ad; a
                            // blank action does nothing.
                            pendingPosition = Integer.parseInt(action);
                            ((ActivityMainBinding) getBinding()).vpClocks.setCurrentItem(pendingPosition);
                            setLiveWallpaper();
                        }
                    } catch (Throwable th) {
                        // A non-numeric action such as "abc" throws NumberFormatException and only
                        // resets pendingPosition.
                        pendingPosition = 0;
                    }
                }
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied and
        // re-run the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        SettingsStore store = getCommonRepository().settingsStore;
        // Only switches the button to the stop text when the shown page is the stored screen
        // saver; it never sets the other text here.
        if (store.preferences.getInt(store.currentScreenSaverNumberKey, -1) == ((ActivityMainBinding) getBinding()).vpClocks.getCurrentItem()) {
            ((ActivityMainBinding) getBinding()).btnMainScreenSaver.setText(getString(R.string.stop_screen_saver));
        }
    }

    @Override
    public final void onAdResult(int action) {
        // Codes mirror those passed to showInterstitial: 0 wallpaper, 1 screen saver, 2 settings,
        // 3 the pending callback; any other code is ignored.
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    if (action == 3) {
                        PendingAction callback = this.pendingCallback;
                        if (callback != null) {
                            // Runs only if a callback was set; a null pendingCallback makes code 3
                            // do nothing.
                            callback.execute();
                        }
                    }
                } else {
                    showSettingsDialog();
                }
            } else {
                toggleScreenSaver();
            }
        } else {
            setLiveWallpaper();
        }
    }
}
