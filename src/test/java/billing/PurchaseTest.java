/*
 * Runs the main screen on a device whose package manager resolves the Play billing service, with
 * products and purchases seeded through BillingService.of(app). It checks the premium flag in
 * three cases: nothing owned, an owned product restored at start, and a purchase flow started from
 * the upgrade dialog but never paid.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;

import com.prilavex.braneza.ui.MainActivity;
import com.prilavex.braneza.viewmodels.InAppViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import dialogs.PurchaseDialog;
import billingclient.BillingService;
import databinding.PurchaseBinding;
import enums.PurchaseState;
import repository.CommonRepository;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private static final String PRODUCT_ID = "com.prilavex.braneza.tendoller";
    private Application app;

    /** A device with the Play Store: the package manager resolves the Play billing service. */
    @Before
    public void playStore() {
        app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, info);
    }

    private ActivityController<MainActivity> start() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // setup drives the activity through create, start and resume, and idling then runs
        // whatever that queued on the main looper before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void nothingOwnedLeavesPremiumOffSoAdsGate() {
        ActivityController<MainActivity> main = start();
        InAppViewModel viewModel = main.get().viewModel.getValue();
        CommonRepository repository = viewModel.commonRepository;

        assertTrue(((BillingManager) viewModel.iapManager).billingClient.isReady());
        assertFalse(repository.isPremium());
        List<Integer> results = new ArrayList<>();
        // The listener records the value passed to showInterstitial, and with premium off it must
        // be called at once with 2.
        repository.adManager.listener = results::add;
        repository.adManager.showInterstitial(2, main.get());
        assertEquals(List.of(2), results);

        main.destroy();
        // Once the activity is destroyed, the billing client's state must read 3.
        assertEquals(3, ((BillingManager) viewModel.iapManager).billingClient.state);
    }

    @Test
    public void ownedPurchaseRestoresPremium() {
        // Seeded before the activity starts, so the purchase already exists at the very first
        // start.
        BillingService.of(app).addPurchase(PRODUCT_ID, "token-1");

        InAppViewModel viewModel = start().get().viewModel.getValue();

        assertTrue(viewModel.commonRepository.isPremium());
        // The error LiveData also carries successful outcomes, here RESTORED.
        assertEquals(PurchaseState.RESTORED, viewModel.error.getValue());
    }

    @Test
    public void theUpgradeDialogShowsThePriceAndAnUnpaidFlowLeavesPremiumOff() {
        BillingService.of(app).addProduct(PRODUCT_ID, "Pro", "No ads", "$9.99");
        MainActivity main = start().get();
        main.showSettingsDialog();
        shadowOf(Looper.getMainLooper()).idle();
        main.settingsDialog.viewBinding.btnUpgradeToPro.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The upgrade button is expected to show PurchaseDialog with its simple class name as the
        // tag.
        PurchaseDialog dialog = (PurchaseDialog) main.getSupportFragmentManager().findFragmentByTag(PurchaseDialog.class.getSimpleName());
        PurchaseBinding binding = (PurchaseBinding) dialog.binding;
        // The button text is the price seeded by addProduct, not its title or description.
        assertEquals("$9.99", binding.priceButton.getText().toString());
        binding.priceButton.performClick();
        // Clicking the price starts an activity carrying the product id, and nothing returns a
        // result from it here.
        assertEquals(PRODUCT_ID, shadowOf(main).getNextStartedActivity().getStringExtra("productId"));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(main.getCommonRepository().isPremium());
        // With the flow left unpaid, premium stays off and error holds no state.
        assertEquals(null, main.viewModel.getValue().error.getValue());
    }
}
