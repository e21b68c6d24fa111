/*
 * Supplies either an activity's default ViewModel factory or its ViewModelStore on demand, as a
 * no-argument Kotlin function; these are the two things a lazy ViewModel lookup needs. invoke
 * sends each variant to factory or viewModelStore. Each of those reads the activity when invoke
 * runs, and inside each one every branch calls the same getter. So the variant decides only which
 * of the two objects comes back, never which activity or which getter.
 */
package app.ui.handlers;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    /**
     * Fixed at construction. The parity rule noted on invoke holds only for 0 to 28; any other
     * value goes to the store.
     */
    public final int variant;
    /**
     * Read only when invoke runs, so the store or factory is whatever the activity holds at that
     * moment.
     */
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity, int variant) {
        // Declares arity 0 to the Kotlin Lambda base, which matches Function0.
        super(0);
        this.variant = variant;
        this.activity = activity;
    }

    /**
     * Variant 28 reaches this method with no case of its own, takes default, and returns the same
     * factory.
     */
    public final ViewModelProvider.Factory factory() {
        switch (this.variant) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 2:
                return this.activity.getDefaultViewModelProviderFactory();
            case 4:
                return this.activity.getDefaultViewModelProviderFactory();
            case 6:
                return this.activity.getDefaultViewModelProviderFactory();
            case 8:
                return this.activity.getDefaultViewModelProviderFactory();
            case 10:
                return this.activity.getDefaultViewModelProviderFactory();
            case 12:
                return this.activity.getDefaultViewModelProviderFactory();
            case 14:
                return this.activity.getDefaultViewModelProviderFactory();
            case 16:
                return this.activity.getDefaultViewModelProviderFactory();
            case 18:
                return this.activity.getDefaultViewModelProviderFactory();
            case 20:
                return this.activity.getDefaultViewModelProviderFactory();
            case 22:
                return this.activity.getDefaultViewModelProviderFactory();
            case 24:
                return this.activity.getDefaultViewModelProviderFactory();
            case 26:
                return this.activity.getDefaultViewModelProviderFactory();
            default:
                return this.activity.getDefaultViewModelProviderFactory();
        }
    }

    // Even variants supply the factory, odd ones the store.
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return factory();
            case 1:
                return viewModelStore();
            case 2:
                return factory();
            case 3:
                return viewModelStore();
            case 4:
                return factory();
            case 5:
                return viewModelStore();
            case 6:
                return factory();
            case 7:
                return viewModelStore();
            case 8:
                return factory();
            case 9:
                return viewModelStore();
            case 10:
                return factory();
            case 11:
                return viewModelStore();
            case 12:
                return factory();
            case 13:
                return viewModelStore();
            case 14:
                return factory();
            case 15:
                return viewModelStore();
            case 16:
                return factory();
            case 17:
                return viewModelStore();
            case 18:
                return factory();
            case 19:
                return viewModelStore();
            case 20:
                return factory();
            case 21:
                return viewModelStore();
            case 22:
                return factory();
            case 23:
                return viewModelStore();
            case 24:
                return factory();
            case 25:
                return viewModelStore();
            case 26:
                return factory();
            case 27:
                return viewModelStore();
            case 28:
                return factory();
            // Covers 29 and up and every negative number, so variant 30 or -2 returns the store
            // even though it is even.
            default:
                return viewModelStore();
        }
    }

    /**
     * ComponentActivity throws IllegalStateException from getViewModelStore if the activity is not
     * yet attached to its application, so invoke must not reach here before then.
     */
    public final ViewModelStore viewModelStore() {
        switch (this.variant) {
            case 1:
                return this.activity.getViewModelStore();
            case 3:
                return this.activity.getViewModelStore();
            case 5:
                return this.activity.getViewModelStore();
            case 7:
                return this.activity.getViewModelStore();
            case 9:
                return this.activity.getViewModelStore();
            case 11:
                return this.activity.getViewModelStore();
            case 13:
                return this.activity.getViewModelStore();
            case 15:
                return this.activity.getViewModelStore();
            case 17:
                return this.activity.getViewModelStore();
            case 19:
                return this.activity.getViewModelStore();
            case 21:
                return this.activity.getViewModelStore();
            case 23:
                return this.activity.getViewModelStore();
            case 25:
                return this.activity.getViewModelStore();
            case 27:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getViewModelStore();
        }
    }
}
