package app.settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.prilavex.braneza.viewmodels.InAppViewModel;

import app.billing.Product;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What the upgrade dialog's button does for the screen that opened it: starts the Play purchase
 * flow for the product through the screen's purchase view model.
 */
public final class UpgradeCallback implements Function1<Product, Unit> {
    public final Fragment fragment;

    public UpgradeCallback(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Product product) {
        // requireActivity() throws if the fragment is no longer attached when the button is
        // pressed.
        FragmentActivity activity = fragment.requireActivity();
        // The view model is taken from the activity, not the fragment, so purchase state is shared
        // with the activity's other screens.
        new ViewModelProvider(activity).get(InAppViewModel.class).purchase(activity, product);
        return Unit.INSTANCE;
    }
}
