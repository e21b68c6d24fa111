/*
 * Robolectric tests of MainActivity: the pager's order of designs, the set-wallpaper button, and
 * an intent whose action is a page number. The setup registers a live-wallpaper picker activity
 * for the package manager. Through it, the activity's CHANGE_LIVE_WALLPAPER intent resolves and is
 * recorded as started. assertWallpaperAsked then reads that intent's component extra.
 */
package com.prilavex.braneza.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.prilavex.braneza.service.Clock0Service;
import com.prilavex.braneza.service.Clock5Service;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import app.clock.ui.Clock0Fragment;
import app.clock.ui.Clock10Fragment;
import app.clock.ui.Clock11Fragment;
import app.clock.ui.Clock1Fragment;
import app.clock.ui.Clock2DigitalFragment;
import app.clock.ui.Clock3Fragment;
import app.clock.ui.Clock4Fragment;
import app.clock.ui.Clock5Fragment;
import app.clock.ui.Clock6Fragment;
import app.clock.ui.Clock7Fragment;
import app.clock.ui.Clock8MinimalFragment;
import app.clock.ui.Clock9RomanFragment;
import databinding.ActivityMainBinding;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        // A device with a live wallpaper picker
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(new ComponentName("android", "Picker"));
        // The filter needs the default category because an implicit activity intent only resolves
        // to filters that list it.
        IntentFilter filter = new IntentFilter("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(new ComponentName("android", "Picker"), filter);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs whatever setup queued on the main looper before any test acts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePagerShowsTheTwelveDesignsInOrder() {
        FragmentStateAdapter adapter = (FragmentStateAdapter) ((ActivityMainBinding) activity.getBinding()).vpClocks.getAdapter();
        Class<?>[] order = {Clock0Fragment.class, Clock1Fragment.class, Clock2DigitalFragment.class, Clock3Fragment.class,
                Clock4Fragment.class, Clock5Fragment.class, Clock6Fragment.class, Clock7Fragment.class, Clock8MinimalFragment.class,
                Clock9RomanFragment.class, Clock10Fragment.class, Clock11Fragment.class};
        // Exactly twelve pages, and createFragment at each index gives the matching design's
        // fragment class.
        assertEquals(12, adapter.getItemCount());
        for (int page = 0; page < 12; page++) {
            assertEquals(order[page], adapter.createFragment(page).getClass());
        }
    }

    @Test
    public void setWallpaperAsksForThePagesService() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // On the first page the click is expected to ask for Clock0Service. After moving to page
        // 5, the same click must ask for Clock5Service.
        activity.onClick(((ActivityMainBinding) activity.getBinding()).btnMainSetWallpaper);
        assertWallpaperAsked(Clock0Service.class);

        ((ActivityMainBinding) activity.getBinding()).vpClocks.setCurrentItem(5, false);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.onClick(((ActivityMainBinding) activity.getBinding()).btnMainSetWallpaper);
        assertWallpaperAsked(Clock5Service.class);
    }

    @Test
    public void aNumericActionOpensThatPageAndSetsItsWallpaper() {
        // An intent whose action is "5" must both select page 5 and ask for that page's wallpaper,
        // without any click.
        activity.onNewIntent(new Intent("5"));
        assertEquals(5, ((ActivityMainBinding) activity.getBinding()).vpClocks.getCurrentItem());
        assertWallpaperAsked(Clock5Service.class);
    }

    private void assertWallpaperAsked(Class<?> service) {
        // Takes the next started activity from the shadow's queue, so each call checks the next
        // intent in the order they were started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", intent.getAction());
        // The picker learns the service from this component extra, so its class name must be the
        // page's service.
        ComponentName component = intent.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT");
        assertEquals(service.getName(), component.getClassName());
    }
}
