/*
 * Checks that the app's component hands out one CommonRepository and that an activity, a service
 * and the main screen's settings dialog all receive that same instance. It then builds the
 * view-model component and checks that it yields fifteen view models, each stored under its own
 * class name.
 */
package app.injection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModel;

import com.prilavex.braneza.App;
import com.prilavex.braneza.service.WidgetAndScreenSaverService;
import com.prilavex.braneza.ui.DialBackgroundChangeActivity;
import com.prilavex.braneza.ui.MainActivity;

import java.util.Map;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.viewmodel.ViewModelComponentFactory;
import repository.CommonRepository;

@RunWith(RobolectricTestRunner.class)
public class AppGraphTest {
    @Test
    public void theAppsGraphGivesOneRepositoryToActivitiesFragmentsAndServices() {
        App app = (App) RuntimeEnvironment.getApplication();
        AppComponent component = (AppComponent) app.generatedComponent();
        CommonRepository repository = (CommonRepository) component.commonRepository.get();
        // A second get() must return the identical object, so the provider is scoped to the
        // component and does not build anew.
        assertSame(repository, component.commonRepository.get());
        assertSame(repository.clockSettings, component.clockSettings.get());

        DialBackgroundChangeActivity activity = Robolectric.buildActivity(DialBackgroundChangeActivity.class).create().get();
        assertSame(repository, activity.getCommonRepository());
        WidgetAndScreenSaverService service = Robolectric.buildService(WidgetAndScreenSaverService.class).create().get();
        assertSame(repository, service.commonRepository);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showSettingsDialog();
        // Runs the tasks queued on the main looper, so the dialog shown by showSettingsDialog
        // exists before its repository is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(repository, main.settingsDialog.getCommonRepository());
    }

    @Test
    public void theViewModelComponentBuildsAllFifteenViewModels() {
        AppComponent component = (AppComponent) ((App) RuntimeEnvironment.getApplication()).generatedComponent();
        ViewModelComponentFactory.ViewModelScopeComponent viewModels = (ViewModelComponentFactory.ViewModelScopeComponent)
                new ViewModelComponentFactory(component, new ActivityRetainedComponent(component)).build();
        Map<String, Provider<ViewModel>> map = viewModels.getHiltViewModelMap();
        // The count is exact, so adding or removing a view model means changing this number.
        assertEquals(15, map.size());
        for (Map.Entry<String, Provider<ViewModel>> entry : map.entrySet()) {
            ViewModel viewModel = entry.getValue().get();
            // Each key must be the fully qualified class name of the object its provider builds,
            // and the key is also the failure message.
            assertTrue(entry.getKey(), entry.getKey().equals(viewModel.getClass().getName()));
        }
    }
}
