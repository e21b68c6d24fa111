/*
 * Same call-state mapping as ServiceCallStateCallback, through the older PhoneStateListener
 * callback. Idle clears the service's inCall, offhook and ringing set it, and ringing also posts
 * CALL_RINGING on the default event bus.
 */
package app.braneza.draw;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.prilavex.braneza.service.WidgetAndScreenSaverService;

import messaging.SettingChangeEvent;
import messaging.EventDispatcher;

public final class ServiceCallStateListener extends PhoneStateListener {
    public final WidgetAndScreenSaverService service;

    public ServiceCallStateListener(WidgetAndScreenSaverService service) {
        this.service = service;
    }

    @Override // android.telephony.PhoneStateListener
    public void onCallStateChanged(int state, String phoneNumber) {
        // Only the state decides the outcome here.
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                this.service.inCall = false;
                return;
            case TelephonyManager.CALL_STATE_RINGING:
                this.service.inCall = true;
                EventDispatcher.getDefault().post(SettingChangeEvent.CALL_RINGING);
                return;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                this.service.inCall = true;
                return;
            // Unknown states leave inCall unchanged and post nothing.
            default:
                return;
        }
    }
}
