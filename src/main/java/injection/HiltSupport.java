/*
 * Static pass-throughs to hilt-android and Hilt's Preconditions, so the fragment bases call one
 * class; each method returns or throws exactly what its library call does.
 */
package injection;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

/** The hilt-android calls of the generated fragment bases. */
public final class HiltSupport {
    private HiltSupport() {
    }

    /**
     * Throws IllegalStateException with the message formatted from args when expression is false;
     * otherwise does nothing.
     */
    public static void checkState(boolean expression, String message, Object... args) {
        Preconditions.checkState(expression, message, args);
    }

    public static boolean isGetContextFixDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    /**
     * Returns Hilt's fragment factory built around the given default, for use as a fragment's
     * default view-model factory.
     */
    public static ViewModelProvider.Factory wrapViewModelFactory(Fragment fragment, ViewModelProvider.Factory factory) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, factory);
    }
}
