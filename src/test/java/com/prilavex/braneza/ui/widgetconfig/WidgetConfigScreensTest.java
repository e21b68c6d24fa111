/*
 * Robolectric test of the twelve widget configuration screens. For each design, it creates a
 * widget of the matching provider and opens the screen with a configure intent for that widget's
 * id. The preview must be drawn. Done must finish with RESULT_OK and the id, and must broadcast an
 * update for that widget to its provider. Cancel must finish with RESULT_CANCELED. A separate test
 * checks that the settings button adds the SettingsFragment.
 */
package com.prilavex.braneza.ui.widgetconfig;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import org.robolectric.RuntimeEnvironment;

import com.prilavex.braneza.R;
import com.prilavex.braneza.widgets.Clock0Widget;
import com.prilavex.braneza.widgets.Clock10Widget;
import com.prilavex.braneza.widgets.Clock11Widget;
import com.prilavex.braneza.widgets.Clock1Widget;
import com.prilavex.braneza.widgets.Clock2DigitalWidget;
import com.prilavex.braneza.widgets.Clock3Widget;
import com.prilavex.braneza.widgets.Clock4Widget;
import com.prilavex.braneza.widgets.Clock5Widget;
import com.prilavex.braneza.widgets.Clock6Widget;
import com.prilavex.braneza.widgets.Clock7Widget;
import com.prilavex.braneza.widgets.Clock8MinimalWidget;
import com.prilavex.braneza.widgets.Clock9RomanWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.List;

import app.settings.SettingsFragment;
import app.widget.refresh.HiltClockWidget;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetConfigScreensTest {
    /**
     * Kept in the same order as SCREENS, so index k pairs each provider with its configuration
     * screen.
     */
    private static final List<Class<? extends HiltClockWidget>> WIDGETS = List.of(Clock0Widget.class,
            Clock1Widget.class, Clock2DigitalWidget.class, Clock3Widget.class, Clock4Widget.class, Clock5Widget.class,
            Clock6Widget.class, Clock7Widget.class, Clock8MinimalWidget.class, Clock9RomanWidget.class,
            Clock10Widget.class, Clock11Widget.class);
    private static final List<Class<? extends Activity>> SCREENS = List.of(WidgetConfig0Activity.class,
            WidgetConfig1Activity.class, WidgetConfig2DigitalActivity.class, WidgetConfig3Activity.class,
            WidgetConfig4Activity.class, WidgetConfig5Activity.class, WidgetConfig6Activity.class,
            WidgetConfig7Activity.class, WidgetConfig8MinimalActivity.class, WidgetConfig9RomanActivity.class,
            WidgetConfig10Activity.class, WidgetConfig11Activity.class);

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow of the app's widget manager creates widget ids for a provider class.
     */
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    @Test
    public void eachScreenPreviewsItsDesignDoneReturnsAndUpdatesItsWidgetCancelCloses() throws Exception {
        for (int k = 0; k < SCREENS.size(); k++) {
            // Creates a widget of provider k with the shared widget layout, and returns its id for
            // the configure intent.
            int id = widgets.createWidget(WIDGETS.get(k), R.layout.widget);
            Activity screen = open(k, id);
            ImageView preview = screen.findViewById(R.id.previewImage);
            // The preview is drawn after setup. The loop waits up to 300 rounds of 10 ms, idling
            // the main looper, for its drawable.
            for (int wait = 0; wait < 300 && preview.getDrawable() == null; wait++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(SCREENS.get(k).getSimpleName(), preview.getDrawable());

            String provider = WIDGETS.get(k).getName();
            // Earlier broadcasts are cleared, so the update found below can only come from this
            // Done click.
            shadowOf(app).clearBroadcastIntents();
            screen.findViewById(R.id.btnDone).performClick();
            assertTrue(screen.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            assertEquals(id, shadowOf(screen).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
            // Picks the first broadcast aimed at this design's provider class. get throws if Done
            // sent none.
            Intent update = shadowOf(app).getBroadcastIntents().stream()
                    .filter(sent -> sent.getComponent() != null && provider.equals(sent.getComponent().getClassName()))
                    .findFirst().get();
            assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, update.getAction());
            assertArrayEquals(new int[] {id}, update.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS));

            // A second screen for the same widget checks the cancel path on its own.
            Activity cancelled = open(k, id);
            cancelled.findViewById(R.id.btnCancel).performClick();
            assertTrue(cancelled.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        }
    }

    @Test
    public void settingsOpensTheSettingsSheet() {
        AppCompatActivity screen = (AppCompatActivity) open(0, widgets.createWidget(Clock0Widget.class, R.layout.widget));
        screen.findViewById(R.id.btnSettings).performClick();
        // Idling lets the fragment transaction run before the fragment manager is searched by tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag(SettingsFragment.class.getSimpleName())
                instanceof SettingsFragment);
    }

    private Activity open(int k, int id) {
        // Builds the intent a launcher sends when a widget is added: the configure action carrying
        // the widget id.
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        return Robolectric.buildActivity(SCREENS.get(k), configure).setup().get();
    }
}
