/*
 * Keeps a foreground service running that listens for screen-off, screen-on and minute-tick
 * broadcasts and for the phone's call state. The first start command registers the receiver and
 * the call listener, guarded by started so repeated starts register nothing twice, and onDestroy
 * undoes both only when started is set. Each tick refreshes the widgets and lets the speak manager
 * speak the time; screen off or on opens the screen saver when it is available, its mode matches
 * the event and inCall is false.
 */
package com.prilavex.braneza.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;
import androidx.core.content.ContextCompat;

import com.prilavex.braneza.R;
import com.prilavex.braneza.ui.ScreenSaverActivity;

import java.util.Calendar;

import app.braneza.draw.HiltWidgetAndScreenSaverService;
import app.braneza.draw.ServiceCallStateCallback;
import app.braneza.draw.ServiceCallStateListener;
import clock.settings.ClockSettings;
import repository.CommonRepository;
import utils.ScreenUtils;

/**
 * The foreground service behind the screen saver and the widgets: shows the screen saver when the
 * screen goes off or on (per the chosen mode) while no call is going on, and each minute refreshes
 * the widgets and speaks the time when due.
 */
public final class WidgetAndScreenSaverService extends HiltWidgetAndScreenSaverService {
    public static final String CHANNEL = "clock_service";
    public CommonRepository commonRepository;
    /** True while a call rings or is going on. */
    public volatile boolean inCall;
    public boolean started;
    /**
     * Kept as Object because it holds either a TelephonyCallback from API 31 or a
     * PhoneStateListener below it; onDestroy checks its type to unregister the right one, and it
     * stays null when registration threw.
     */
    public Object callStateListener;

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onBroadcast(intent.getAction());
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start command, not only the first, so the service is promoted to the
        // foreground each time it is started.
        startInForeground();
        if (!started) {
            started = true;
            ScreenUtils.serviceRunning = true;
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_TIME_TICK);
            // Not exported, so other apps cannot send broadcasts to this receiver; the system's
            // screen and tick broadcasts still arrive.
            ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            listenToCalls();
        }
        return START_STICKY;
    }

    public void startInForeground() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, getString(R.string.service_channel), NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.service_running))
                .setOngoing(true)
                .build();
        // Notification id 1; from API 34 a foreground service type must be given, here special
        // use, while older versions take 0.
        ServiceCompat.startForeground(this, 1, notification, Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE : 0);
    }

    public void listenToCalls() {
        TelephonyManager telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ServiceCallStateCallback callback = new ServiceCallStateCallback(this);
                telephony.registerTelephonyCallback(ContextCompat.getMainExecutor(this), callback);
                callStateListener = callback;
            } else {
                ServiceCallStateListener listener = new ServiceCallStateListener(this);
                telephony.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
                callStateListener = listener;
            }
        } catch (SecurityException noPermission) {
            // Without the phone state permission the screen saver cannot step aside for calls.
        }
    }

    /** Screen off or on starts the screen saver per the chosen mode; each minute ticks the widgets and the spoken time. */
    public void onBroadcast(String action) {
        ClockSettings settings = commonRepository.clockSettings;
        if (Intent.ACTION_TIME_TICK.equals(action)) {
            ScreenUtils.updateWidget(this);
            commonRepository.speakManager.speakIfDue(Calendar.getInstance());
            return;
        }
        // Mode 1 means show on screen off and 2 on screen on; any action other than screen off
        // maps to 2, and screen on is the only other one registered. With screenSaverMode 1, a
        // screen-off broadcast gives mode 1 and starts the screen saver unless a call is on.
        int mode = action.equals(Intent.ACTION_SCREEN_OFF) ? 1 : 2;
        if (settings.screenSaverAvailable && settings.screenSaverMode == mode && !inCall) {
            Intent intent = new Intent(this, ScreenSaverActivity.class);
            // A new task is needed to start an activity from a service context; single top keeps a
            // screen saver already on top from being stacked again.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        ScreenUtils.serviceRunning = false;
        // Skipped when onStartCommand never ran, since unregistering a receiver that was never
        // registered throws.
        if (started) {
            unregisterReceiver(receiver);
            TelephonyManager telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (callStateListener instanceof ServiceCallStateCallback) {
                telephony.unregisterTelephonyCallback((ServiceCallStateCallback) callStateListener);
            } else if (callStateListener instanceof ServiceCallStateListener) {
                telephony.listen((ServiceCallStateListener) callStateListener, PhoneStateListener.LISTEN_NONE);
            }
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
