/*
 * Hosts a clock on the shared ClockBinding layout, with a Clock7ViewModel supplying its state. The
 * ViewModel lazy is built in the constructor but resolved only in onCreate, where start is called;
 * onDestroy calls stop. setupListeners attaches a wrapped callback holding this fragment to the
 * ViewModel's state, using the fragment as lifecycle owner.
 */
package app.clock.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import app.settings.ViewModelExtrasProducer;
import app.settings.ViewModelFactoryProducer;
import app.settings.ViewModelStoreProducer;
import app.ui.handlers.CallbackWrapper;
import app.util.MultiCallback;
import databinding.ClockBinding;
import com.prilavex.braneza.viewmodels.Clock7ViewModel;

public final class Clock7Fragment extends HiltClock7Fragment<ClockBinding> {

    /**
     * Raw Lazy of the ViewModel; callers cast getValue() to Clock7ViewModel.
     */
    public final Lazy viewModel;

    public Clock7Fragment() {
        Function0 ownerProducer = () -> this;
        // Unsynchronized owner lazy whose value is this fragment, shared by the three producers
        // below.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(Clock7ViewModel.class), new ViewModelStoreProducer(ownerLazy, 10),
                new ViewModelExtrasProducer(ownerLazy, 10), new ViewModelFactoryProducer(this, ownerLazy, 10));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs before the ViewModel is first read and started.
        super.onCreate(savedInstanceState);
        ((Clock7ViewModel) viewModel.getValue()).start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((Clock7ViewModel) viewModel.getValue()).stop();
    }

    @Override
    public final void setupListeners() {
        Clock7ViewModel viewModel = (Clock7ViewModel) this.viewModel.getValue();
        viewModel.state
                .observe(this, new CallbackWrapper(14, new MultiCallback(15, this)));
    }

    @Override
    public final void initViews() {}

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ClockBinding.inflate(inflater, container);
    }
}
