package dialogs;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.prilavex.braneza.viewmodels.InAppViewModel;

import app.billing.Product;
import app.settings.UpgradeCallback;
import app.ui.handlers.CallbackWrapper;
import app.util.MultiCallback;
import databinding.PurchaseBinding;
import ui.base.ViewBindingDialogFragment;

/**
 * The upgrade sheet: shows the Pro product with its price (from the store's product list on the
 * screen's purchase view model) and buys it with its button.
 */
public class PurchaseDialog extends ViewBindingDialogFragment<PurchaseBinding> {
    public static final int DEFAULT_INDEX = 0;
    public final UpgradeCallback callback;
    public InAppViewModel viewModel;

    /**
     * The framework recreates fragments through this constructor, leaving callback null. A click
     * then falls back to a new UpgradeCallback on this dialog.
     */
    public PurchaseDialog() {
        this(null);
    }

    public PurchaseDialog(UpgradeCallback callback) {
        this.callback = callback;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // false: the dialog fragment attaches the view itself.
        return PurchaseBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void updateViews() {
        // Scoped to the activity, so it is shared with the activity's other users. initObservers
        // reads viewModel, so this must run first.
        viewModel = new ViewModelProvider(requireActivity()).get(InAppViewModel.class);
    }

    /** The button carries the listed product once its price is shown; until then it does nothing. */
    @Override
    public void setupListeners() {
        ((PurchaseBinding) binding).priceButton.setOnClickListener(button -> {
            // A null tag or a tag of another type makes the click do nothing.
            Object product = button.getTag();
            if (product instanceof Product) {
                (callback != null ? callback : new UpgradeCallback(this)).invoke((Product) product);
            }
        });
    }

    @Override
    public void initObservers() {
        viewModel.purchaseState.observe(getViewLifecycleOwner(), new CallbackWrapper(5, new MultiCallback(5, this)));
    }
}
