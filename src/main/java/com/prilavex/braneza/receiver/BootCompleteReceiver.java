package com.prilavex.braneza.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.prilavex.braneza.service.WidgetAndScreenSaverService;

import clock.settings.ClockSettings;

import utils.ScreenUtils;

import intrinsics.IntrinsicChecksKt;

/**
 * Boot receiver that restarts the widget and screen saver service, unless the device is still
 * locked and neither the screen saver is on nor a widget is placed.
 */
public final class BootCompleteReceiver extends HiltBootCompleteReceiver {
    public ClockSettings clockSettings;

    @Override
    public final void onReceive(Context context, Intent intent) {
        boolean deviceUnlocked;
        super.onReceive(context, intent);
        if (context != null) {
            if (ScreenUtils.isDeviceUnlocked(context)) {
                deviceUnlocked = true;
            } else {
                deviceUnlocked = false;
            }
        } else {
            deviceUnlocked = false;
        }
        // A null context counts as locked, so the settings check still runs and clockSettings must be
        // set before any broadcast arrives.
        if (!deviceUnlocked) {
            ClockSettings clockSettings = this.clockSettings;
            if (clockSettings == null) {
                // Reading clockSettings before it is injected throws here instead of failing later with
                // a null pointer.
                IntrinsicChecksKt.throwUninitializedPropertyAccessException("clockSettings");
                throw null;
            }
            if (!clockSettings.screenSaverAvailable && !ScreenUtils.isWidgetActive(context)) {
                return;
            }
        }
        Intent newIntent = new Intent(context, WidgetAndScreenSaverService.class);
        // From API 26 the service is started through the foreground helper. When context is null,
        // no service is started on either path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (context != null) {
                ContextCompat.startForegroundService(context, newIntent);
            }
        } else if (context != null) {
            context.startService(newIntent);
        }
    }
}
