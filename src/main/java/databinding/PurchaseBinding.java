/*
 * Builds the purchase dialog's binding from its layout and hands back the LinearLayout root
 * through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.prilavex.braneza.R;

import binding.ViewBindingBase;

/** The views of dialog_purchase the upgrade dialog keeps: the button that shows the price and buys. */
public final class PurchaseBinding implements ViewBindingBase {
    public final LinearLayout root;
    public final MaterialButton priceButton;

    public PurchaseBinding(LinearLayout root, MaterialButton priceButton) {
        this.root = root;
        this.priceButton = priceButton;
    }

    public static PurchaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The caller chooses attachToParent; when it is true, inflate returns parent instead of
        // the layout's own root, so the cast and lookup below act on parent.
        View root = inflater.inflate(R.layout.dialog_purchase, parent, attachToParent);
        // If no view has the priceButton id, the field holds null rather than failing here.
        return new PurchaseBinding((LinearLayout) root, root.findViewById(R.id.priceButton));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
