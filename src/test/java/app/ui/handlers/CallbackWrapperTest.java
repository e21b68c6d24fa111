package app.ui.handlers;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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
        data.observeForever(new CallbackWrapper(2, callback));
        data.observeForever(new CallbackWrapper(3, value -> {
            seen.add("other " + value);
            return Unit.INSTANCE;
        }));

        data.setValue("tick");

        assertEquals(2, seen.size());
        assertEquals("tick", seen.get(0));
        assertEquals("other tick", seen.get(1));
    }
}
