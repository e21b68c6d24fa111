/*
 * Maps the Android 12+ TelephonyCallback call state onto the service's inCall flag. Idle clears
 * it, and offhook and ringing set it. Ringing alone also posts CALL_RINGING on the default event
 * bus. Any other state value returns without changing inCall.
 */
package app.braneza.draw;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;

import com.prilavex.braneza.service.WidgetAndScreenSaverService;

import messaging.SettingChangeEvent;
import messaging.EventDispatcher;

public final class ServiceCallStateCallback extends TelephonyCallback implements TelephonyCallback.CallStateListener {
    public final WidgetAndScreenSaverService service;

    public ServiceCallStateCallback(WidgetAndScreenSaverService service) {
        this.service = service;
    }

    @Override // android.telephony.TelephonyCallback.CallStateListener
    public void onCallStateChanged(int state) {
        // Nested checks run idle first, then ringing, then offhook.
        if (state != TelephonyManager.CALL_STATE_IDLE) {
            if (state != TelephonyManager.CALL_STATE_RINGING) {
                if (state != TelephonyManager.CALL_STATE_OFFHOOK) {
                    // An unrecognised state leaves inCall as it was.
                    return;
                } else {
                    this.service.inCall = true;
                    return;
                }
            }
            // Only the ringing state posts an event; offhook just sets inCall.
            this.service.inCall = true;
            EventDispatcher.getDefault().post(SettingChangeEvent.CALL_RINGING);
            return;
        }
        this.service.inCall = false;
    }
}
