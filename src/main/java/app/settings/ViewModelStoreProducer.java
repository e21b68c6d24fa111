package app.settings;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The store lambda of a fragment's viewModels(): the view model store of the lazy owner. */
public class ViewModelStoreProducer extends Lambda implements Function0 {
    public final Lazy owner;
    public final int variant;

    public ViewModelStoreProducer(Lazy owner, int variant) {
        super(0);
        this.owner = owner;
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // This cast is unchecked. The lazy value must be a ViewModelStoreOwner, or this throws
        // ClassCastException when first invoked.
        return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
    }
}
