/*
 * Drives a clock display on the ClockBinding layout from a Clock3ViewModel obtained through a lazy
 * created in the constructor. Nothing is resolved until onCreate, where getValue creates the
 * ViewModel and start is called; onDestroy calls stop after the base teardown. setupListeners
 * subscribes a CallbackWrapper around a MultiCallback holding this fragment to the ViewModel's
 * state.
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
import com.prilavex.braneza.viewmodels.Clock3ViewModel;

public final class Clock3Fragment extends HiltClock3Fragment<ClockBinding> {

    /**
     * Kept as a Lazy so the ViewModel is created on first getValue, not at construction; each
     * access casts the result.
     */
    public final Lazy viewModel;

    public Clock3Fragment() {
        Function0 ownerProducer = () -> this;
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        // The store, extras and factory producers all get the same integer and the same owner
        // lazy.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(Clock3ViewModel.class), new ViewModelStoreProducer(ownerLazy, 6),
                new ViewModelExtrasProducer(ownerLazy, 6), new ViewModelFactoryProducer(this, ownerLazy, 6));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((Clock3ViewModel) viewModel.getValue()).start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((Clock3ViewModel) viewModel.getValue()).stop();
    }

    @Override
    public final void setupListeners() {
        Clock3ViewModel viewModel = (Clock3ViewModel) this.viewModel.getValue();
        viewModel.state
                .observe(this, new CallbackWrapper(10, new MultiCallback(11, this)));
    }

    @Override
    public final void initViews() {}

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ClockBinding.inflate(inflater, container);
    }
}
