package factories;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** A fragment's lazily created view model, as fragment-ktx's createViewModelLazy builds it. */
public final class ViewModelLazies {
    private ViewModelLazies() {
    }

    public static ViewModelLazy create(Object fragment, KClass viewModelClass, Function0 storeProducer,
            Function0 extrasProducer, Function0 factoryProducer) {
        // ViewModelLazy takes the factory before the extras, so the last two arguments swap places
        // here.
        return new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }
}
