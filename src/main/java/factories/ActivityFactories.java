/*
 * Hands an activity and its default view-model factory to Hilt, which returns the factory the
 * activity then uses, so view models with Hilt constructors can be created.
 */
package factories;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** An activity's view-model factory as Hilt wraps it. */
public final class ActivityFactories {
    private ActivityFactories() {
    }

    public static ViewModelProvider.Factory getActivityFactory(ComponentActivity activity, ViewModelProvider.Factory factory) {
        return DefaultViewModelFactories.getActivityFactory(activity, factory);
    }
}
