/*
 * Gives the creation extras for a view model whose owner is resolved lazily; calling getValue here
 * creates the owner on first use.
 */
package app.settings;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The extras lambda of a fragment's viewModels(): the lazy owner's default creation extras. */
public class ViewModelExtrasProducer extends Lambda implements Function0 {
    public final Lazy owner;
    public final int variant;

    public ViewModelExtrasProducer(Lazy owner, int variant) {
        super(0);
        this.owner = owner;
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        Object value = owner.getValue();
        // An owner without a default factory gets the empty extras, so view model creation still
        // has an extras object to read.
        return value instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) value).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
    }
}
