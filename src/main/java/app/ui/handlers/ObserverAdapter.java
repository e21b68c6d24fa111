package app.ui.handlers;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * The widget configuration screens' name for {@link CallbackWrapper}: a LiveData Observer that
 * hands every value on to a CallbackWrapper around the function.
 */
public final class ObserverAdapter implements Observer<Object> {
    public final CallbackWrapper wrapper;

    public ObserverAdapter(int variant, Function1 function) {
        this.wrapper = new CallbackWrapper(variant, function);
    }

    @Override
    public void onChanged(Object value) {
        wrapper.onChanged(value);
    }
}
