package app.braneza.draw;

import android.telephony.TelephonyCallback;

import com.prilavex.braneza.service.WidgetAndScreenSaverService;

import messaging.SettingChangeEvent;
import messaging.EventDispatcher;

/**
 * Call-state callback for API 31 and above. It marks the service active during any call and posts
 * a ringing event only when the state is ringing.
 */
public final class ServiceCallStateCallback extends TelephonyCallback implements TelephonyCallback.CallStateListener {
    public final WidgetAndScreenSaverService service;

    public ServiceCallStateCallback(WidgetAndScreenSaverService wallpaper) {
        this.service = wallpaper;
    }

    @Override // android.telephony.TelephonyCallback.CallStateListener
    public void onCallStateChanged(int state) {
        // The states are TelephonyManager's CALL_STATE values: 0 idle, 1 ringing, 2 offhook. Any
        // other value leaves the service unchanged.
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    return;
                } else {
                    this.service.active = true;
                    return;
                }
            }
            // Only the ringing state posts an event; offhook just sets active.
            this.service.active = true;
            EventDispatcher.getDefault().post(SettingChangeEvent.CALL_RINGING);
            return;
        }
        this.service.active = false;
    }
}
