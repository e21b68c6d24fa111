package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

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

import app.billing.Product;
import billingclient.BillingService;
import enums.PurchaseState;
import repository.CommonRepository;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private Application app;

    @Before
    public void playStore() {
        app = RuntimeEnvironment.getApplication();
        BillingHost.registerPlayBillingService(app);
    }

    private ActivityController<BillingHost> start() {
        ActivityController<BillingHost> host = Robolectric.buildActivity(BillingHost.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    @Test
    public void nothingOwnedLeavesPremiumOffSoAdsGate() {
        ActivityController<BillingHost> host = start();
        InAppViewModel viewModel = host.get().viewModel();
        CommonRepository repository = viewModel.commonRepository;

        assertTrue(((BillingManager) viewModel.iapManager).billingClient.isReady());
        assertFalse(repository.isPremium());
        List<Integer> results = new ArrayList<>();
        repository.adManager.listener = results::add;
        repository.adManager.showInterstitial(2, host.get());
        assertEquals(List.of(2), results);

        host.destroy();
        assertEquals(3, ((BillingManager) viewModel.iapManager).billingClient.state);
    }

    @Test
    public void ownedPurchaseRestoresPremium() {
        BillingService.of(app).addPurchase(BillingHost.PRODUCT_ID, "token-1");

        InAppViewModel viewModel = start().get().viewModel();

        assertTrue(viewModel.commonRepository.isPremium());
        assertEquals(PurchaseState.RESTORED, viewModel.error.getValue());
    }

    @Test
    public void listedProductHasItsPriceAndAnUnpaidFlowLeavesPremiumOff() {
        BillingService.of(app).addProduct(BillingHost.PRODUCT_ID, "Pro", "No ads", "$9.99");
        BillingHost host = start().get();
        InAppViewModel viewModel = host.viewModel();

        Product product = (Product) ((List) viewModel.purchaseState.getValue()).get(0);
        assertEquals("$9.99", product.price);
        assertTrue(viewModel.purchase(host, product));
        Intent flow = shadowOf(host).getNextStartedActivity();
        assertEquals(BillingHost.PRODUCT_ID, flow.getStringExtra("productId"));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(viewModel.commonRepository.isPremium());
        assertEquals(null, viewModel.error.getValue());
    }
}
