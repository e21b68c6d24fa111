/*
 * Wraps a Kotlin Lazy in the app's LazyValue so Java callers get getValue and isInitialized.
 */
package delegates;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

import lazy.LazyValue;

/** kotlin.LazyKt.lazy without synchronisation, as fragment-ktx's viewModels() makes its owner. */
public final class LazyFactory {
    private LazyFactory() {
    }

    public static LazyValue create(Function0 initializer) {
        // With NONE, first reads from several threads at once can run the initializer more than
        // once, so first access belongs on one thread.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
        return new LazyValue() {
            @Override
            public Object getValue() {
                // The first call runs the initializer; later calls return the stored result.
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                // Stays false until a getValue call has finished.
                return lazy.isInitialized();
            }
        };
    }
}
