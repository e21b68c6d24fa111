/*
 * Checks under Robolectric, with native graphics, that each of the twelve clock widget providers
 * draws a non-transparent face of the widget size into the R.id.clock image. It also checks that a
 * click on that image opens the config activity at the same list index, carrying that widget's own
 * id. A second test checks that an update broadcast handled by one provider, naming another
 * provider's widget, leaves that widget's bitmap unchanged. Updates run as coroutine jobs away
 * from the test thread, so awaitUpdate polls the job before any view is read.
 */
package com.prilavex.braneza.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import com.prilavex.braneza.R;
import com.prilavex.braneza.ui.widgetconfig.WidgetConfig0Activity;
import com.prilavex.braneza.ui.widgetconfig.WidgetConfig10Activity;
import com.prilavex.braneza.ui.widgetconfig.WidgetConfig11Activity;
import com.prilavex.braneza.ui.widgetconfig.WidgetConfig1Activity;
import com.prilavex.braneza.ui.widgetconfig.WidgetConfig2DigitalActivity;
import com.prilavex.braneza.ui.widgetconfig.WidgetConfig3Activity;
import com.prilavex.braneza.ui.widgetconfig.WidgetConfig4Activity;
import com.prilavex.braneza.ui.widgetconfig.WidgetConfig5Activity;
import com.prilavex.braneza.ui.widgetconfig.WidgetConfig6Activity;
import com.prilavex.braneza.ui.widgetconfig.WidgetConfig7Activity;
import com.prilavex.braneza.ui.widgetconfig.WidgetConfig8MinimalActivity;
import com.prilavex.braneza.ui.widgetconfig.WidgetConfig9RomanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.List;

import app.widget.refresh.HiltClockWidget;
import coroutines.CoroutineJob;
import utils.ScreenUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClockWidgetsTest {
    /**
     * Paired by index with SCREENS: the provider at index k must open the activity at index k, so
     * both lists must keep the same order and length.
     */
    private static final List<Class<? extends HiltClockWidget>> WIDGETS = List.of(Clock0Widget.class,
            Clock1Widget.class, Clock2DigitalWidget.class, Clock3Widget.class, Clock4Widget.class, Clock5Widget.class,
            Clock6Widget.class, Clock7Widget.class, Clock8MinimalWidget.class, Clock9RomanWidget.class,
            Clock10Widget.class, Clock11Widget.class);
    private static final List<Class<?>> SCREENS = List.of(WidgetConfig0Activity.class, WidgetConfig1Activity.class,
            WidgetConfig2DigitalActivity.class, WidgetConfig3Activity.class, WidgetConfig4Activity.class,
            WidgetConfig5Activity.class, WidgetConfig6Activity.class, WidgetConfig7Activity.class,
            WidgetConfig8MinimalActivity.class, WidgetConfig9RomanActivity.class, WidgetConfig10Activity.class,
            WidgetConfig11Activity.class);

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The Robolectric shadow lets the test create widgets, read their current RemoteViews as
     * inflated views and find the provider bound to an id.
     */
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    @Test
    public void eachWidgetShowsItsFaceAndATapOpensItsOwnConfigScreen() throws Exception {
        // Width every drawn face must have, compared below against the bitmap each widget shows.
        int size = ScreenUtils.getWidgetSize(app);
        for (int k = 0; k < WIDGETS.size(); k++) {
            // Two of a kind, so a tap must tell its own id from the other's
            int[] ids = widgets.createWidgets(WIDGETS.get(k), R.layout.widget, 2);
            // Only the provider bound to the first id is awaited; the loop below then reads the
            // views of both ids.
            awaitUpdate((HiltClockWidget) widgets.getAppWidgetProviderFor(ids[0]));
            for (int id : ids) {
                ImageView clock = widgets.getViewFor(id).findViewById(R.id.clock);
                Bitmap shown = ((BitmapDrawable) clock.getDrawable()).getBitmap();
                assertEquals(size, shown.getWidth());
                // Samples the point a quarter across and halfway down, for example (100, 200) when
                // size is 400, which must be covered by the face rather than left transparent.
                assertNotEquals(WIDGETS.get(k).getSimpleName(), Color.TRANSPARENT, shown.getPixel(size / 4, size / 2));

                // performClick returns true only when the view has a click handler, so a widget
                // without a click pending intent fails here.
                assertTrue(clock.performClick());
                // Runs the work the click posted to the main looper, so the started activity is
                // recorded before it is read.
                shadowOf(Looper.getMainLooper()).idle();
                Intent opened = shadowOf(app).getNextStartedActivity();
                assertEquals(SCREENS.get(k).getName(), opened.getComponent().getClassName());
                // The -1 default makes a missing extra fail, and the id check tells the two
                // widgets of one kind apart.
                assertEquals(id, opened.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
            }
        }
    }

    @Test
    public void anUpdateForOtherProvidersWidgetsLeavesThemAlone() throws Exception {
        int digital = widgets.createWidgets(Clock2DigitalWidget.class, R.layout.widget, 1)[0];
        awaitUpdate((HiltClockWidget) widgets.getAppWidgetProviderFor(digital));
        ImageView clock = widgets.getViewFor(digital).findViewById(R.id.clock);
        // Copied so the snapshot keeps its pixels even if a later redraw writes into the same
        // bitmap the widget holds.
        Bitmap before = ((BitmapDrawable) clock.getDrawable()).getBitmap().copy(Bitmap.Config.ARGB_8888, false);
        // Every matching provider gets each update broadcast, with the ids of the provider it was sent to
        Clock0Widget zero = new Clock0Widget();
        zero.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {digital}));
        // Waits for the job this provider launched, so any drawing it did has finished before the
        // view is read again.
        awaitUpdate(zero);
        clock = widgets.getViewFor(digital).findViewById(R.id.clock);
        // sameAs compares size, config and pixels, so any redraw of the digital widget by the
        // other provider fails the test.
        assertTrue(((BitmapDrawable) clock.getDrawable()).getBitmap().sameAs(before));
    }

    /** Widget updates draw on the default dispatcher; waits for the one the widget launched. */
    private static void awaitUpdate(HiltClockWidget widget) throws InterruptedException {
        CoroutineJob update = widget.update;
        // Polls up to 500 times every 10 ms, about five seconds, and stops early once the job
        // completes.
        for (int wait = 0; wait < 500 && !update.job.isCompleted(); wait++) {
            Thread.sleep(10);
        }
        // Fails the test when the update job has not completed in the waiting time.
        assertTrue(update.job.isCompleted());
    }
}
