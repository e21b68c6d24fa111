package app.settings;

import androidx.fragment.app.Fragment;

import kotlin.Lazy;

/** The factory lambda of viewModels() under the name fragments 0, 1, 10 and 11 use. */
public final class FactoryProducer extends ViewModelFactoryProducer {
    public FactoryProducer(Fragment fragment, Lazy owner, int variant) {
        super(fragment, owner, variant);
    }
}
