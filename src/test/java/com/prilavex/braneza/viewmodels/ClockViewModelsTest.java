package com.prilavex.braneza.viewmodels;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.prilavex.braneza.App;

import java.util.Map;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.injection.AppComponent;
import app.viewmodel.ViewModelComponentFactory;
import repository.CommonRepository;
import utils.ScreenUtils;

/**
 * Checks that each design's preview view model publishes that design's face, over two start/stop
 * runs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClockViewModelsTest {
    @Test
    public void eachPreviewPublishesItsOwnFace() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        AppComponent component = (AppComponent) app.generatedComponent();
        // The map is keyed by each view model's full class name.
        Map<String, Provider<ViewModel>> models = new ViewModelComponentFactory.ViewModelScopeComponent(component).getHiltViewModelMap();
        CommonRepository repository = (CommonRepository) component.commonRepository.get();
        // Without the second hand a frame is the face alone
        repository.clockSettings.showSecond = false;
        for (String design : new String[] {"0", "1", "2Digital", "3", "4", "5", "6", "7", "8Minimal", "9Roman", "10", "11"}) {
            ViewModel model = models.get("com.prilavex.braneza.viewmodels.Clock" + design + "ViewModel").get();
            // Reflection on the field named clock<design>Drawer: renaming a drawer field breaks
            // this test.
            Object drawer = CommonRepository.class.getField("clock" + design + "Drawer").get(repository);
            Bitmap before = face(app, repository, drawer);
            MutableLiveData<?> state = (MutableLiveData<?>) model.getClass().getField("state").get(model);
            // Started again in the same minute, as after a rotation, it draws into its new bitmaps too
            for (int run = 0; run < 2; run++) {
                // past any frame the last run posted before it stopped
                shadowOf(Looper.getMainLooper()).idle();
                // Cleared so that the wait below ends only on a frame from this start.
                state.setValue(null);
                model.getClass().getMethod("start").invoke(model);
                // Waits up to 500 times 10 ms (about 5 s) for a frame.
                for (int i = 0; i < 500 && state.getValue() == null; i++) {
                    Thread.sleep(10);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                // Read under the lock the renderer draws with, so no frame is half drawn
                synchronized (model) {
                    Bitmap frame = (Bitmap) state.getValue();
                    assertNotNull(design, frame);
                    // The face of this design, drawn before the start or after the frame (a minute may turn)
                    assertTrue(design, frame.sameAs(before) || frame.sameAs(face(app, repository, drawer)));
                }
                // Stopped before the next run starts the same model again.
                model.getClass().getMethod("stop").invoke(model);
            }
        }
    }

    /** The face the drawer renders at the preview's size, centred as the preview composes it. */
    private static Bitmap face(Application app, CommonRepository repository, Object drawer) throws Exception {
        // A square bitmap the size of the screen, with the face drawn at the size that faceSize
        // derives from the settings.
        int size = ScreenUtils.getScreenSize(app);
        Bitmap face = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        drawer.getClass().getMethod("renderFace", Context.class, Bitmap.class, int.class)
                .invoke(drawer, app, face, ScreenUtils.faceSize(size, repository.clockSettings));
        return face;
    }
}
