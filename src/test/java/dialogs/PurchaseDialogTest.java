package dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.prilavex.braneza.viewmodels.InAppViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.settings.UpgradeCallback;
import app.settings.UpgradeDialog;
import billing.BillingHost;
import billingclient.BillingService;
import databinding.PurchaseBinding;

@RunWith(RobolectricTestRunner.class)
public class PurchaseDialogTest {
    @Test
    public void upgradeDialogShowsThePriceAndItsButtonStartsTheFlow() {
        BillingHost.registerPlayBillingService(RuntimeEnvironment.getApplication());
        BillingService.of(RuntimeEnvironment.getApplication()).addProduct(BillingHost.PRODUCT_ID, "Pro", "No ads", "$9.99");
        BillingHost host = Robolectric.buildActivity(BillingHost.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment settings = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(settings, "settings").commitNow();
        UpgradeDialog dialog = new UpgradeDialog(new UpgradeCallback(settings));
        dialog.show(host.getSupportFragmentManager(), UpgradeDialog.class.getSimpleName());
        shadowOf(Looper.getMainLooper()).idle();
        PurchaseBinding binding = (PurchaseBinding) dialog.binding;
        assertEquals("$9.99", binding.priceButton.getText().toString());

        binding.priceButton.performClick();
        Intent flow = shadowOf(host).getNextStartedActivity();
        assertEquals(BillingHost.PRODUCT_ID, flow.getStringExtra("productId"));
        shadowOf(Looper.getMainLooper()).idle();
        InAppViewModel viewModel = host.viewModel();
        assertFalse(viewModel.commonRepository.isPremium());
    }
}
