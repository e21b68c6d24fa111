package billing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.prilavex.braneza.R;
import com.prilavex.braneza.viewmodels.InAppViewModel;

import java.util.ArrayList;

import app.ads.AdManager;
import app.ads.config.AdConfig;
import app.purchase.ProductType;
import prefs.SettingsStore;
import repository.CommonRepository;
import settings.BillingConfig;

/**
 * A plain activity that hosts the purchase view model as MainActivity does: its view models are
 * built with the billing manager and repository the app component builds, and it observes the
 * purchase view model's lifecycle.
 */
public class BillingHost extends FragmentActivity {
    public static final String PRODUCT_ID = "com.prilavex.braneza.tendoller";

    /** Lets the package manager resolve the Play billing service, as on a device with the Play Store. */
    public static void registerPlayBillingService(Application app) {
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, info);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        getLifecycle().addObserver(viewModel());
    }

    public InAppViewModel viewModel() {
        return new ViewModelProvider(this).get(InAppViewModel.class);
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        Application app = getApplication();
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                ArrayList<String> productIds = new ArrayList<>();
                productIds.add(PRODUCT_ID);
                BillingManager billing = new BillingManager(app, new BillingConfig(false, ProductType.INAPP, productIds));
                SettingsStore store = new SettingsStore(app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE));
                AdManager ads = new AdManager(app, new AdConfig("", "", "", "", 0, 0, null, null));
                CommonRepository repository = new CommonRepository(null, ads, store, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null);
                return modelClass.cast(new InAppViewModel(app, billing, repository));
            }
        };
    }
}
