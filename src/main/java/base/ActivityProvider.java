package base;

import androidx.activity.ComponentActivity;

import app.ui.handlers.ViewModelStoreProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * WidgetConfig9RomanActivity's name for {@link ViewModelStoreProvider}: hands on to one with the
 * same activity and variant (even: the view-model factory, odd: the ViewModelStore).
 */
public final class ActivityProvider extends Lambda implements Function0 {
    public final ViewModelStoreProvider provider;

    public ActivityProvider(ComponentActivity activity, int variant) {
        super(0);
        this.provider = new ViewModelStoreProvider(activity, variant);
    }

    @Override
    public Object invoke() {
        return provider.invoke();
    }
}
