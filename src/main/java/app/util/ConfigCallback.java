package app.util;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The widget configuration screens' name for {@link MultiCallback}: hands every value on to a
 * MultiCallback with the same case and target (cases 18 to 29 show the preview).
 */
public final class ConfigCallback extends Lambda implements Function1 {
    public final MultiCallback callback;

    public ConfigCallback(int variant, Object target) {
        super(1);
        this.callback = new MultiCallback(variant, target);
    }

    @Override
    public Object invoke(Object value) {
        return callback.invoke(value);
    }
}
