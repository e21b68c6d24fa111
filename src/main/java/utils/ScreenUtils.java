package utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.os.Build;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.os.UserManagerCompat;

import java.util.Locale;

import com.prilavex.braneza.R;

import clock.settings.ClockSettings;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import prefs.SettingsStore;

/** Screen, size, locale and service helpers shared by the screens, wallpapers and widgets. */
public final class ScreenUtils {
    /** Language codes in the order of R.array.clock_language; index 0 follows the device. */
    public static final String[] LANGUAGE_CODES = {"", "en", "es", "fr", "de", "it", "pt", "ru", "tr", "hi", "ar", "ja"};
    /**
     * The service is started by name, so this must be the service's full class name as declared in
     * the manifest.
     */
    public static final String SERVICE_CLASS = "com.prilavex.braneza.service.WidgetAndScreenSaverService";
    /**
     * Each name is looked up under com.prilavex.braneza.widgets. A widget left out of this list
     * gets no updates from updateWidget and does not count in isWidgetActive.
     */
    public static final String[] WIDGET_CLASSES = {
            "Clock0Widget", "Clock1Widget", "Clock2DigitalWidget", "Clock3Widget", "Clock4Widget", "Clock5Widget",
            "Clock6Widget", "Clock7Widget", "Clock8MinimalWidget", "Clock9RomanWidget", "Clock10Widget", "Clock11Widget"};

    private ScreenUtils() {
    }

    /** The app component, for the broadcast receivers. */
    public static Object getComponent(Context context) {
        return BroadcastReceiverComponentManager.generatedComponent(context);
    }

    /** The shorter side of the screen in pixels. */
    public static int getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    /** The side of a widget's square bitmap in pixels. */
    public static int getWidgetSize(Context context) {
        // 160 dp in pixels; a density of 2.75 gives 440.
        return Math.round(160 * context.getResources().getDisplayMetrics().density);
    }

    /** The face size for a surface whose shorter side is size: the stored clock size in percent. */
    public static int faceSize(int size, ClockSettings settings) {
        // An integer percent, with a floor of 1 so that a 0 size still gives a face. Size 1080 at
        // 80 gives 864.
        return Math.max(1, size * settings.clockSize / 100);
    }

    /**
     * The face centre: the canvas centre moved by the stored position, a fraction of the canvas
     * size, kept so the whole face stays on the canvas.
     */
    public static float offsetX(Canvas canvas, int faceSize, ClockSettings settings) {
        return centre(canvas.getWidth(), faceSize, settings.positionX);
    }

    public static float offsetY(Canvas canvas, int faceSize, ClockSettings settings) {
        return centre(canvas.getHeight(), faceSize, settings.positionY);
    }

    public static float centre(int length, int faceSize, float position) {
        float half = faceSize / 2f;
        float centre = length / 2f + position * length;
        // Clamped to [half, length - half] so the face stays on the canvas. Length 1000, face 400,
        // position 0.4 gives 900, clamped to 800. A face wider than the canvas collapses both
        // bounds to length / 2, which keeps it centred.
        return Math.max(Math.min(half, length / 2f), Math.min(centre, Math.max(length - half, length / 2f)));
    }

    public static int getPendingIntentFlags() {
        // From Android 12 (S) a PendingIntent must state its mutability; older versions get only
        // UPDATE_CURRENT.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_UPDATE_CURRENT;
    }

    public static boolean isDeviceUnlocked(Context context) {
        // False after boot until the user first unlocks, while credential-encrypted storage is
        // still closed.
        return UserManagerCompat.isUserUnlocked(context);
    }

    public static boolean isTablet(Context context) {
        // 600 dp smallest width is the usual tablet threshold.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** The layout for tablets and paying users: free to turn with the device. */
    public static void applyLayout(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    public static Locale localeFor(int language) {
        // 0, negative and past-the-end indexes all give the device locale, so a stale stored index
        // never throws.
        if (language <= 0 || language >= LANGUAGE_CODES.length) {
            return Locale.getDefault();
        }
        // For example, index 11 gives a Locale for "ja".
        return new Locale(LANGUAGE_CODES[language]);
    }

    /** Set by WidgetAndScreenSaverService while it runs. */
    public static volatile boolean serviceRunning;

    public static boolean isScreenSaverServiceRunning(Context context) {
        // The flag is volatile, so a write from the service's thread shows here on any thread.
        return serviceRunning;
    }

    /** Whether any of the twelve clock widgets is on a home screen. */
    public static boolean isWidgetActive(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (String widget : WIDGET_CLASSES) {
            ComponentName provider = new ComponentName(context.getPackageName(), "com.prilavex.braneza.widgets." + widget);
            // Stops at the first provider that has placed ids.
            if (manager.getAppWidgetIds(provider).length > 0) {
                return true;
            }
        }
        return false;
    }

    public static void startScreenSaverService(Context context) {
        // On Android 8 and later the service must call startForeground soon after this, or the
        // system stops the app.
        ContextCompat.startForegroundService(context, new Intent().setClassName(context, SERVICE_CLASS));
    }

    /**
     * Tells the main screen the outcome of a purchase flow; a completed purchase recreates the
     * screen, so its banner and ad gates read the premium flag again.
     */
    public static void update(Activity activity, boolean purchased) {
        Toast.makeText(activity, purchased ? R.string.purchase_done : R.string.purchase_not_done, Toast.LENGTH_LONG).show();
        if (purchased) {
            activity.recreate();
        }
    }

    /**
     * Pushes an update to every placed clock widget, as the system's APPWIDGET_UPDATE with the
     * provider's ids, and starts WidgetAndScreenSaverService, whose minute tick keeps them
     * current, when a widget is placed and it does not run yet.
     */
    public static void updateWidget(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        boolean placed = false;
        for (String widget : WIDGET_CLASSES) {
            ComponentName provider = new ComponentName(context.getPackageName(), "com.prilavex.braneza.widgets." + widget);
            int[] ids = manager.getAppWidgetIds(provider);
            if (ids.length > 0) {
                placed = true;
                // Sent straight to each provider with only that provider's ids, the same form as
                // the system's own update.
                context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                        .setComponent(provider)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
            }
        }
        // The running flag prevents a second start while the service already runs.
        if (placed && !isScreenSaverServiceRunning(context)) {
            startScreenSaverService(context);
        }
    }

    /**
     * Puts the spoken time in motion: when the periodic spoken time is on, starts the service
     * whose minute tick speaks the time (SpeakManager.speakIfDue) at the chosen intervals.
     */
    public static void scheduleSpeakTime(Context context) {
        // Opens the same package-named private file as the app's store, so it reads what the
        // settings sheet wrote.
        SettingsStore store = new SettingsStore(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE));
        // An absent key counts as off. Nothing here stops the service when it is off, since
        // widgets may also need it.
        if (store.preferences.getBoolean(store.keySpeakTimePeriodically, false)) {
            startScreenSaverService(context);
        }
    }
}
