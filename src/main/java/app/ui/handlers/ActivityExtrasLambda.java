package app.ui.handlers;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The widget configuration screens' name for {@link SavedStateRegistryProvider}: hands on to one
 * with the same activity and variant (the activity's default creation extras).
 */
public final class ActivityExtrasLambda extends Lambda implements Function0 {
    public final SavedStateRegistryProvider provider;

    public ActivityExtrasLambda(ComponentActivity activity, int variant) {
        super(0);
        this.provider = new SavedStateRegistryProvider(activity, variant);
    }

    @Override
    public Object invoke() {
        return provider.invoke();
    }
}
