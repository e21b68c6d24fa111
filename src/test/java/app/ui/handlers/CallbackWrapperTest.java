/*
 * Checks that LiveData treats two CallbackWrapper observers around the same callback as one
 * observer. A wrapper around another callback, and an adapter around another function, are each
 * added as their own observer.
 */
package app.ui.handlers;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallbackWrapperTest {
    @Test
    public void wrappersAroundOneCallbackObserveOnce() {
        List<Object> seen = new ArrayList<>();
        Function1<Object, Unit> callback = value -> {
            seen.add(value);
            return Unit.INSTANCE;
        };
        MutableLiveData<Object> data = new MutableLiveData<>();
        data.observeForever(new CallbackWrapper(1, callback));
        // Wraps the very same callback as the line above, under a different first argument, and
        // the assertions expect it not to be notified a second time.
        data.observeForever(new CallbackWrapper(2, callback));
        data.observeForever(new CallbackWrapper(3, value -> {
            seen.add("other " + value);
            return Unit.INSTANCE;
        }));
        // An observer of another kind that also wraps a function is compared by that function
        class Adapted implements Observer<Object>, FunctionAdapter {
            @Override
            public Function<?> getFunctionDelegate() {
                // Returns a new lambda on each call, so its delegate never matches callback and
                // this observer is kept.
                return (Function1<Object, Unit>) value -> Unit.INSTANCE;
            }

            @Override
            public void onChanged(Object value) {
                seen.add("adapted " + value);
            }
        }
        data.observeForever(new Adapted());

        data.setValue("tick");

        // Three entries in registration order: the shared callback once, then the other wrapper,
        // then the adapter.
        assertEquals(3, seen.size());
        assertEquals("tick", seen.get(0));
        assertEquals("other tick", seen.get(1));
        assertEquals("adapted tick", seen.get(2));
    }
}
