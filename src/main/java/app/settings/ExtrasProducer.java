package app.settings;

import kotlin.Lazy;

/** The extras lambda of viewModels() under the name fragments 0, 1, 10 and 11 use. */
public final class ExtrasProducer extends ViewModelExtrasProducer {
    public ExtrasProducer(Lazy owner, int variant) {
        super(owner, variant);
    }
}
