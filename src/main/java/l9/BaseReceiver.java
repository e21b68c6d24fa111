package l9;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prilavex.braneza.receiver.BootCompleteReceiver;

import app.entry.BootCompleteReceiverInjector;
import app.injection.AppComponent;
import clock.settings.ClockSettings;
import utils.ScreenUtils;

/** Hilt base of BootCompleteReceiver: gives it the clock settings on its first broadcast. */
public abstract class BaseReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    BootCompleteReceiverInjector component = (BootCompleteReceiverInjector) ScreenUtils.getComponent(context);
                    ((BootCompleteReceiver) this).nConfig = (ClockSettings) ((AppComponent) component).clockSettings.get();
                    injected = true;
                }
            }
        }
    }
}
