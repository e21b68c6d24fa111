/*
 * Injects the clock settings into the BootCompleteReceiver subclass the first time a broadcast
 * arrives, taking them from the app component reached through the context.
 */
package com.prilavex.braneza.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.entry.BootCompleteReceiverInjector;
import app.injection.AppComponent;
import clock.settings.ClockSettings;
import utils.ScreenUtils;

/** Hilt base of BootCompleteReceiver: gives it the clock settings on its first broadcast. */
public abstract class HiltBootCompleteReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Checked once without the lock and again inside it, so concurrent broadcasts inject only
        // once and later ones skip the lock; the flag is volatile so the unlocked read sees the
        // write.
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    BootCompleteReceiverInjector component = (BootCompleteReceiverInjector) ScreenUtils.getComponent(context);
                    ((BootCompleteReceiver) this).clockSettings = (ClockSettings) ((AppComponent) component).clockSettings.get();
                    injected = true;
                }
            }
        }
    }
}
