package app.braneza.draw;

import android.telephony.PhoneStateListener;

import com.prilavex.braneza.service.WidgetAndScreenSaverService;

import messaging.SettingChangeEvent;
import messaging.EventDispatcher;

/**
 * Legacy PhoneStateListener version of ServiceCallStateCallback. The state handling is the same,
 * and the number argument is ignored.
 */
public final class ServiceCallStateListener extends PhoneStateListener {
    public final WidgetAndScreenSaverService service;

    public ServiceCallStateListener(WidgetAndScreenSaverService wallpaper) {
        this.service = wallpaper;
    }

    @Override // android.telephony.PhoneStateListener
    public void onCallStateChanged(int state, String displayName) {
        // 0 is idle, 1 ringing and 2 offhook; unknown states change nothing.
        switch (state) {
            case 0:
                this.service.active = false;
                return;
            case 1:
                this.service.active = true;
                EventDispatcher.getDefault().post(SettingChangeEvent.CALL_RINGING);
                return;
            case 2:
                this.service.active = true;
                return;
            default:
                return;
        }
    }
}
