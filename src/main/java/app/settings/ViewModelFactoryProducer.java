/*
 * Picks the factory for a view model whose owner is resolved lazily, resolving that owner on the
 * first call.
 */
package app.settings;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The factory lambda of a fragment's viewModels(): the lazy owner's default factory, else the
 * fragment's own.
 */
public class ViewModelFactoryProducer extends Lambda implements Function0 {
    /**
     * Used only when the owner has no default factory of its own.
     */
    public final Fragment fragment;
    public final Lazy owner;
    public final int variant;

    public ViewModelFactoryProducer(Fragment fragment, Lazy owner, int variant) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        Object value = owner.getValue();
        // An owner that is a fragment or an activity supplies its own default factory; any other
        // store owner falls back to this fragment's factory.
        return value instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) value).getDefaultViewModelProviderFactory()
                : fragment.getDefaultViewModelProviderFactory();
    }
}
