/*
 * Renders every clock face into a 160-pixel bitmap and checks that each one changes when the
 * minute changes. It also checks that Clock0's overlay draws nothing once the second hand is
 * switched off. All faces share one ClockSettings, ClockHands and TypefaceManager built over the
 * app's preferences, so a settings field changed by a test reaches every face built from it.
 */
package app.clocks;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.utils.TypefaceManager;
import clock.settings.ClockSettings;
import prefs.SettingsStore;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClockFacesTest {
    private static final int SIZE = 160;
    private final Context context = RuntimeEnvironment.getApplication();
    private final ClockSettings settings = new ClockSettings(context,
            new SettingsStore(context.getSharedPreferences(context.getPackageName(), 0)));
    private final ClockHands hands = new ClockHands(context, settings);
    private final TypefaceManager fonts = new TypefaceManager(context);

    /**
     * Lets the twelve faces' renderFace methods, taken as method references, sit in one list.
     */
    interface Face {
        void renderFace(Context context, Bitmap bitmap, int size);
    }

    @Test
    public void everyFaceShowsTheMinute() {
        List<Face> faces = List.of(new Clock0(settings, fonts, hands)::renderFace,
                new Clock1(settings, fonts, hands)::renderFace, new Clock2Digital(settings, fonts, hands)::renderFace,
                new Clock3(settings, fonts, hands)::renderFace, new Clock4(settings, fonts, hands)::renderFace,
                new Clock5(settings, fonts, hands)::renderFace, new Clock6(settings, fonts, hands)::renderFace,
                new Clock7(settings, fonts, hands)::renderFace, new Clock8Minimal(settings, fonts, hands)::renderFace,
                new Clock9Roman(settings, hands)::renderFace, new Clock10(settings, fonts, hands)::renderFace,
                new Clock11(settings, fonts, hands)::renderFace);
        // Kept so the finally block can restore the JVM-wide default zone for later tests, even
        // when an assertion fails.
        TimeZone zone = TimeZone.getDefault();
        try {
            for (Face face : faces) {
                // The same instant a minute further on: the zone one minute ahead
                TimeZone.setDefault(TimeZone.getTimeZone("GMT"));
                Bitmap now = render(face);
                TimeZone.setDefault(TimeZone.getTimeZone("GMT+00:01"));
                Bitmap later = render(face);
                // The two renders differ only in the default zone, so a face that ignores the time
                // renders identical bitmaps and fails here.
                assertFalse(now.sameAs(later));
                // Pixel (40, 80), a quarter across on the middle row, must be painted, so a face
                // that draws nothing at all is caught too.
                assertNotEquals(Color.TRANSPARENT, now.getPixel(SIZE / 4, SIZE / 2));
            }
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void theSecondHandCanBeTurnedOff() {
        Clock0 clock = new Clock0(settings, fonts, hands);
        Bitmap shown = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        clock.drawOverlay(new Canvas(shown), SIZE, SIZE / 2f, SIZE / 2f);
        // The clock was built with this settings object, and the next draw is expected to read the
        // changed flag.
        settings.showSecond = false;
        Bitmap hidden = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        clock.drawOverlay(new Canvas(hidden), SIZE, SIZE / 2f, SIZE / 2f);
        assertFalse(shown.sameAs(hidden));
        // Matching a fresh blank bitmap shows that, with the second hand off, the overlay leaves
        // every pixel untouched.
        assertTrue(hidden.sameAs(Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888)));
    }

    private static Bitmap render(Face face) {
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        face.renderFace(RuntimeEnvironment.getApplication(), bitmap, SIZE);
        return bitmap;
    }
}
