/*
 * Robolectric tests of three settings screens. The position screen must write size and position to
 * the store and to clockSettings as soon as they change. A tap on a dial background must be
 * stored, and the screen's preview must change afterwards. The battery screen's OK button must
 * open the optimisation settings list and finish. preview polls the preview image and returns a
 * copy of its bitmap, so frames can be compared.
 */
package com.prilavex.braneza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.prilavex.braneza.App;
import com.prilavex.braneza.R;
import com.prilavex.braneza.widget.ViewClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.injection.AppComponent;
import prefs.SettingsStore;
import repository.CommonRepository;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {
    private final App app = (App) RuntimeEnvironment.getApplication();
    /**
     * The repository comes from the app's generated component, and its SettingsStore preferences
     * are read directly.
     */
    private final CommonRepository repository = (CommonRepository) ((AppComponent) app.generatedComponent()).commonRepository.get();
    private final SettingsStore store = repository.settingsStore;

    @Test
    public void thePositionScreenStoresTheSizeTheDraggedPositionAndTheReset() {
        ChangePositionActivity activity = Robolectric.buildActivity(ChangePositionActivity.class).setup().get();
        ViewClock clock = activity.binding.clockView;
        Bitmap drawn = Bitmap.createBitmap(clock.getWidth(), clock.getHeight(), Bitmap.Config.ARGB_8888);
        clock.draw(new Canvas(drawn));
        // Setting the seek bar to 20 must store a size of 70 and update clockSettings.clockSize at
        // once, without loadSettings.
        activity.binding.clockSizeSeekBar.setProgress(20);
        assertEquals(70, store.preferences.getInt(store.keyClockSize, 0));
        assertEquals(70, repository.clockSettings.clockSize);
        // The clock itself shrinks at once: outside the smaller dial nothing is drawn
        drawn.eraseColor(Color.TRANSPARENT);
        // After the shrink, the pixel at 45% of the smaller side right of centre must stay
        // transparent. For a 400 px side, that is 180 px to the right of the centre.
        clock.draw(new Canvas(drawn));
        int side = Math.min(clock.getWidth(), clock.getHeight());
        assertEquals(Color.TRANSPARENT, drawn.getPixel(clock.getWidth() / 2 + side * 45 / 100, clock.getHeight() / 2));

        // Touching at three quarters of the width and a quarter of the height gives offsets from
        // the centre of 0.75 - 0.5 = 0.25 and 0.25 - 0.5 = -0.25. These are the expected stored x
        // and y.
        float x = clock.getWidth() * 0.75f;
        float y = clock.getHeight() * 0.25f;
        clock.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0));
        assertEquals(0.25f, store.preferences.getFloat(store.positionXKey, 0f), 0.001f);
        assertEquals(-0.25f, repository.clockSettings.positionY, 0.001f);

        activity.binding.fbReset.performClick();
        // The fallback 1f cannot pass as 0, so the reset must really have stored x as 0.
        assertEquals(0f, store.preferences.getFloat(store.positionXKey, 1f), 0f);
        assertEquals(0f, repository.clockSettings.positionY, 0f);
    }

    @Test
    public void tappingADialBackgroundStoresItAndThePreviewFollows() throws InterruptedException {
        DialBackgroundChangeActivity activity = Robolectric.buildActivity(DialBackgroundChangeActivity.class).setup().get();
        Bitmap before = preview(activity);
        RecyclerView list = activity.getBinding().rvPlanets;
        // The item at position 3 must store 3 and select the R.drawable.clock4 image in
        // clockSettings.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(3, store.preferences.getInt(store.planetPositionKey, 0));
        assertEquals(R.drawable.clock4, repository.clockSettings.planetImage);
        Bitmap after = before;
        // Takes up to 100 further preview frames until one differs from the frame captured before
        // the tap.
        for (int i = 0; i < 100 && after.sameAs(before); i++) {
            after = preview(activity);
        }
        assertFalse(after.sameAs(before));
    }

    @Test
    public void theBatteryScreensOkOpensTheOptimisationListAndCloses() {
        // A settings activity with this action and the default category is registered, so the OK
        // button's intent resolves and is recorded as started.
        IntentFilter filter = new IntentFilter(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName list = new ComponentName("com.android.settings", "BatteryList");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(list);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(list, filter);
        BatteryOptimizeActivity activity = Robolectric.buildActivity(BatteryOptimizeActivity.class).setup().get();
        // Each step's icons lie beside its text, not on it
        assertTrue(activity.findViewById(R.id.ivApp).getRight() <= activity.findViewById(R.id.tvStepTwo).getLeft());
        // Compares view edges after layout: each icon's right edge must not pass the left edge of
        // the view beside it.
        assertTrue(activity.findViewById(R.id.ivUncheck).getRight() <= activity.findViewById(R.id.tvStepThree).getLeft());
        assertTrue(activity.findViewById(R.id.ivCheck).getRight() <= activity.findViewById(R.id.ivUncheck).getLeft());
        // OK must start the optimisation settings action and finish the screen.
        activity.binding.btnOk.performClick();
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());
    }

    /** The next frame of the dial background screen's preview. */
    private static Bitmap preview(DialBackgroundChangeActivity activity) throws InterruptedException {
        // Polls for up to 300 rounds of 10 ms (about 3 s), idling the main looper each round,
        // until the preview has a drawable.
        for (int i = 0; i < 300; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            BitmapDrawable drawable = (BitmapDrawable) activity.getBinding().ivClock.getDrawable();
            if (drawable != null) {
                // The copy is taken while holding the view model's monitor, and it keeps this
                // frame fixed for comparison with later frames.
                synchronized (activity.viewModelLazy.getValue()) {
                    return drawable.getBitmap().copy(Bitmap.Config.ARGB_8888, false);
                }
            }
        }
        // Reached only when no frame appeared in time. assertNotNull on null always fails here, so
        // the return below is never reached.
        assertNotNull("no preview frame", null);
        return null;
    }
}
