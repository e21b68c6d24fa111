/*
 * Supplies an activity's ViewModel creation extras on demand, as a no-argument Kotlin function.
 * invoke sends every variant to creationExtras. Each branch there, default included, calls
 * getDefaultViewModelCreationExtras on the same activity. So the result is the same whatever the
 * variant number, and it is read when invoke runs, not when the object is built.
 */
package app.ui.handlers;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    /**
     * Picks a switch branch. Values 0 to 14 have their own cases and every other int, negative
     * ones included, takes default, but all branches return the same thing.
     */
    public final int variant;
    /**
     * Read only when invoke runs, so the extras come from the activity as it is at call time.
     */
    public final ComponentActivity activity;

    public CreationExtrasProvider(ComponentActivity activity, int variant) {
        // Declares arity 0 to the Kotlin Lambda base, which matches Function0's no-argument
        // invoke.
        super(0);
        this.variant = variant;
        this.activity = activity;
    }

    /**
     * Asks the activity again on each call; nothing is cached in this object.
     */
    public final CreationExtras creationExtras() {
        switch (this.variant) {
            case 0:
                return this.activity.getDefaultViewModelCreationExtras();
            case 1:
                return this.activity.getDefaultViewModelCreationExtras();
            case 2:
                return this.activity.getDefaultViewModelCreationExtras();
            case 3:
                return this.activity.getDefaultViewModelCreationExtras();
            case 4:
                return this.activity.getDefaultViewModelCreationExtras();
            case 5:
                return this.activity.getDefaultViewModelCreationExtras();
            case 6:
                return this.activity.getDefaultViewModelCreationExtras();
            case 7:
                return this.activity.getDefaultViewModelCreationExtras();
            case 8:
                return this.activity.getDefaultViewModelCreationExtras();
            case 9:
                return this.activity.getDefaultViewModelCreationExtras();
            case 10:
                return this.activity.getDefaultViewModelCreationExtras();
            case 11:
                return this.activity.getDefaultViewModelCreationExtras();
            case 12:
                return this.activity.getDefaultViewModelCreationExtras();
            case 13:
                return this.activity.getDefaultViewModelCreationExtras();
            case 14:
                return this.activity.getDefaultViewModelCreationExtras();
            // Catches variant 15 and above and any negative variant, with the same result as the
            // numbered cases.
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return creationExtras();
            case 1:
                return creationExtras();
            case 2:
                return creationExtras();
            case 3:
                return creationExtras();
            case 4:
                return creationExtras();
            case 5:
                return creationExtras();
            case 6:
                return creationExtras();
            case 7:
                return creationExtras();
            case 8:
                return creationExtras();
            case 9:
                return creationExtras();
            case 10:
                return creationExtras();
            case 11:
                return creationExtras();
            case 12:
                return creationExtras();
            case 13:
                return creationExtras();
            case 14:
                return creationExtras();
            default:
                return creationExtras();
        }
    }
}
