/*
 * Robolectric tests of the screen saver flow. The main screen's button starts or stops
 * WidgetAndScreenSaverService and stores the chosen design and an on flag. The running service
 * answers screen-off by opening ScreenSaverActivity, which draws a clock frame and finishes on a
 * ringing-call event. A boot broadcast starts the service again. The tests write the app's
 * settings directly into the repository's preferences and call clockSettings.loadSettings, so the
 * code under test sees them.
 */
package com.prilavex.braneza.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import com.prilavex.braneza.App;
import com.prilavex.braneza.receiver.BootCompleteReceiver;
import com.prilavex.braneza.ui.MainActivity;
import com.prilavex.braneza.ui.ScreenSaverActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import app.injection.AppComponent;
import databinding.ActivityMainBinding;
import messaging.SettingChangeEvent;
import messaging.EventDispatcher;
import prefs.SettingsStore;
import repository.CommonRepository;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenSaverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The repository is taken from the application's generated component, and the tests read and
     * write its SettingsStore preferences directly.
     */
    private final CommonRepository repository =
            (CommonRepository) ((AppComponent) ((App) app).generatedComponent()).commonRepository.get();
    private final SettingsStore store = repository.settingsStore;

    @Test
    public void theButtonStartsTheScreenSaverAndTheSamePageStopsIt() {
        // The phone-state permission is granted before the activity is set up, so the activity
        // already has it when it starts.
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ActivityMainBinding) activity.getBinding()).vpClocks.setCurrentItem(3, false);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.onClick(((ActivityMainBinding) activity.getBinding()).btnMainScreenSaver);

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(WidgetAndScreenSaverService.class.getName(), started.getComponent().getClassName());
        // The fallback -1 cannot pass as 3, so this passes only if the click really stored the
        // page number.
        assertEquals(3, store.preferences.getInt(store.currentScreenSaverNumberKey, -1));
        assertTrue(store.preferences.getBoolean(store.liveScreenSaverEnableKey, false));

        // The service is built from the intent the first click sent and then started. After that,
        // a second click on the same button is expected to turn the screen saver off.
        ServiceController<WidgetAndScreenSaverService> service = Robolectric.buildService(WidgetAndScreenSaverService.class, started);
        service.create().startCommand(0, 1);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.onClick(((ActivityMainBinding) activity.getBinding()).btnMainScreenSaver);

        // Here the fallback is 0, so -1 can only come from a stored value. Together with the false
        // flag and the stopped service, this shows the second click undid the first.
        assertEquals(-1, store.preferences.getInt(store.currentScreenSaverNumberKey, 0));
        assertFalse(store.preferences.getBoolean(store.liveScreenSaverEnableKey, true));
        assertEquals(WidgetAndScreenSaverService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void screenOffShowsTheScreenSaverWithADrawnFrameAndARingingCallClosesIt() throws InterruptedException {
        // Turns the screen saver on with mode 1 and design 9. loadSettings follows so that
        // clockSettings holds these values before the service starts.
        store.preferences.edit().putBoolean(store.liveScreenSaverEnableKey, true).putInt(store.keyScreenSaverMode, 1)
                .putInt(store.currentScreenSaverNumberKey, 9).apply();
        repository.clockSettings.loadSettings();
        Robolectric.buildService(WidgetAndScreenSaverService.class).create().startCommand(0, 1);
        // The screen-off broadcast is delivered while the main looper idles, and the service is
        // expected to respond by starting ScreenSaverActivity.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(ScreenSaverActivity.class.getName(), shown.getComponent().getClassName());

        // The activity is built from the very intent the service started, so it gets the same
        // extras.
        ScreenSaverActivity screenSaver = Robolectric.buildActivity(ScreenSaverActivity.class, shown).setup().get();
        BitmapDrawable frame = null;
        // The clock image has no drawable right after setup. The loop polls for up to 50 rounds of
        // 100 ms (about 5 s), idling the main looper each round, until a BitmapDrawable appears.
        for (int i = 0; i < 50 && frame == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            frame = (BitmapDrawable) screenSaver.getScreenSaverBinding().clockImage.getDrawable();
        }
        assertNotNull(frame);
        assertEquals(View.VISIBLE, screenSaver.getScreenSaverBinding().tvSlideToUnlock.getVisibility());
        Bitmap bitmap = frame.getBitmap();
        // A frame counts as drawn if its centre pixel is not 0, or if the whole bitmap differs
        // from a fresh bitmap of the same size and config (a new bitmap is all transparent).
        assertTrue(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) != 0
                || bitmap.sameAs(Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig())) == false);

        // A ringing call is posted on the default dispatcher, and the idle that follows delivers
        // it to the activity.
        EventDispatcher.getDefault().post(SettingChangeEvent.CALL_RINGING);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screenSaver.isFinishing());

        // With the hide-label setting on and reloaded, a second activity built from the same
        // intent must hide the label it showed before.
        store.preferences.edit().putBoolean(store.keyHideSlideToUnlockLabel, true).apply();
        repository.clockSettings.loadSettings();
        screenSaver = Robolectric.buildActivity(ScreenSaverActivity.class, shown).setup().get();
        assertEquals(View.GONE, screenSaver.getScreenSaverBinding().tvSlideToUnlock.getVisibility());
    }

    @Test
    public void bootStartsTheServiceWhenTheScreenSaverIsOn() {
        store.preferences.edit().putBoolean(store.liveScreenSaverEnableKey, true).apply();
        // The receiver is called directly with a boot intent. Because the stored on flag is true,
        // it must start the service.
        new BootCompleteReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(WidgetAndScreenSaverService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
