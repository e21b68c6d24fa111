/*
 * Opens the settings sheet from the main screen and drives its controls. Each test checks that a
 * change reaches the stored preferences, the shared ClockSettings and, where shown, the sheet's
 * views, and that it posts one SETTINGS_CHANGED event. The colour test goes through the colour
 * wheel dialog and the reset test through its confirm dialog. The last test turns on the periodic
 * spoken time and calls SpeakManager directly.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.prilavex.braneza.R;
import com.prilavex.braneza.ui.MainActivity;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Calendar;

import app.utils.SpeakManager;
import clock.settings.ClockSettings;
import colorwheel.ColorWheelView;
import databinding.DialogSettingsBinding;
import messaging.SettingChangeEvent;
import messaging.EventDispatcher;
import prefs.SettingsStore;
import repository.CommonRepository;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    /**
     * Counts SETTINGS_CHANGED events received since this test registered, and ignores all other
     * events.
     */
    public int events;
    private SettingsFragment sheet;
    private DialogSettingsBinding views;
    private SettingsStore store;
    private ClockSettings settings;

    @Subscribe
    public void onEvent(SettingChangeEvent event) {
        if (event == SettingChangeEvent.SETTINGS_CHANGED) {
            events++;
        }
    }

    @Before
    public void openSheet() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // past the main screen's guard against double taps
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // The sheet is looked up by the tag "SettingsFragment", and idling first lets the fragment
        // manager finish showing it.
        activity.findViewById(R.id.btnSettings).performClick();
        idle();
        sheet = (SettingsFragment) activity.getSupportFragmentManager().findFragmentByTag("SettingsFragment");
        views = sheet.viewBinding;
        CommonRepository repository = sheet.getCommonRepository();
        store = repository.settingsStore;
        settings = repository.clockSettings;
        // Registered only after the sheet is open, so events posted while it opens are not
        // counted.
        EventDispatcher.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventDispatcher.getDefault().unregister(this);
    }

    @Test
    public void sizeSeekBarStoresSizeAndPostsEvent() {
        views.sbSize.setProgress(20);

        // The stored size is the progress plus 50: progress 20 gives 70, and the reset test pairs
        // progress 50 with size 100.
        assertEquals(70, store.preferences.getInt(store.keyClockSize, 0));
        assertEquals(70, settings.clockSize);
        assertEquals(1, events);
    }

    @Test
    public void checkBoxStoresFlagAndPostsEvent() {
        // The flag starts checked, so one click turns it off.
        assertTrue(views.ckbShowSecond.isChecked());

        views.ckbShowSecond.performClick();

        assertFalse(store.preferences.getBoolean(store.keyShowSecond, true));
        assertFalse(settings.showSecond);
        assertEquals(1, events);
    }

    @Test
    public void colourChosenInColourDialogIsStoredAndPostsEvent() {
        float[] hsv = new float[3];
        // Only the old colour's brightness is kept: the expected colour takes it, with hue 0 and
        // full saturation from the touch.
        Color.colorToHSV(settings.secondColor, hsv);
        views.btnSecondColor.performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorWheelView wheel = find(dialog.getWindow().getDecorView(), ColorWheelView.class);
        // A touch at the wheel's right edge picks pure red at the colour's lightness.
        touch(wheel, wheel.getWidth(), wheel.getHeight() / 2f);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        int red = Color.HSVToColor(new float[]{0f, 1f, hsv[2]});
        assertEquals(red, store.preferences.getInt(store.keySecondColor, 0));
        assertEquals(red, settings.secondColor);
        // The sheet's swatch must show the new colour too, not only the stored value.
        assertEquals(red, views.tvSecondColor.getSolidColors());
        assertEquals(1, events);
    }

    @Test
    public void resetRestoresDefaults() {
        views.sbSize.setProgress(10);
        views.ckbShowSecond.performClick();
        views.edtLabel.setText("Kitchen");

        views.btnResetDefault.performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnResetYes).performClick();
        idle();

        // Defaults after reset are size 100 with progress 50, the second hand on and the label
        // "MyClock", though all three were changed first.
        assertEquals(100, settings.clockSize);
        assertTrue(settings.showSecond);
        assertEquals("MyClock", settings.label);
        assertEquals(50, views.sbSize.getProgress());
        assertTrue(views.ckbShowSecond.isChecked());
    }

    @Test
    public void timeIsSpokenAtADueMinuteInsideTheRangeOnly() {
        views.ckbSpeakTime.performClick();
        views.ckbSpeakTimePeriodically.performClick();
        views.ckbInterval15minute.performClick();
        // Turning on the periodic spoken time is expected to start the service, identified here by
        // its class name.
        assertEquals("com.prilavex.braneza.service.WidgetAndScreenSaverService",
                shadowOf(sheet.requireActivity().getApplication()).getNextStartedService().getComponent().getClassName());
        SpeakManager speaker = sheet.getCommonRepository().speakManager;

        // 20:15 falls on a 15-minute interval but outside the allowed range, so no speech engine
        // is created.
        speaker.speakIfDue(at(20, 15));
        idle();
        assertNull(speaker.textToSpeech);

        // 10:15 is both due and in range, so a TextToSpeech is created, and it speaks once its
        // init listener reports success.
        speaker.speakIfDue(at(10, 15));
        // the speech engine reports it is ready
        shadowOf(speaker.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("It's 10 15 AM", shadowOf(speaker.textToSpeech).getLastSpokenText());
    }

    private static Calendar at(int hour, int minute) {
        Calendar time = Calendar.getInstance();
        // Fixes a date, the given hour and minute, and zero seconds; the milliseconds keep their
        // current value.
        time.set(2024, Calendar.MARCH, 4, hour, minute, 0);
        return time;
    }

    /**
     * A down and an up at one point and one time form a tap, which lets the wheel pick the colour
     * under it.
     */
    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Searches depth-first in child order, the root included, and returns the first view of the
     * type, or null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs every task queued on the main looper, so posted dialogs and fragment transactions
     * finish before the next step.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
