package app.settings;

import kotlin.Lazy;

/** The store lambda of viewModels() under the name fragments 0, 1, 10 and 11 use. */
public final class StoreProducer extends ViewModelStoreProducer {
    public StoreProducer(Lazy owner, int variant) {
        super(owner, variant);
    }
}
