/*
 * Shows a clock on the ClockBinding layout from a Clock8MinimalViewModel, which, unlike the
 * state-based clocks, is driven by startDrawing and stopDrawing and publishes frame. The ViewModel
 * lazy built in the constructor is first read in onCreate, which starts drawing; onDestroy stops
 * it. setupListeners observes frame with a wrapped callback holding this fragment.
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
import com.prilavex.braneza.viewmodels.Clock8MinimalViewModel;

public final class Clock8MinimalFragment extends HiltClock8MinimalFragment<ClockBinding> {

    /**
     * A Lazy rather than the ViewModel itself; each use casts getValue() to
     * Clock8MinimalViewModel.
     */
    public final Lazy viewModel;

    public Clock8MinimalFragment() {
        Function0 ownerProducer = () -> this;
        // Owner lazy returning this fragment, read without locking by the store, extras and
        // factory producers.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(Clock8MinimalViewModel.class), new ViewModelStoreProducer(ownerLazy, 11),
                new ViewModelExtrasProducer(ownerLazy, 11), new ViewModelFactoryProducer(this, ownerLazy, 11));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((Clock8MinimalViewModel) viewModel.getValue()).startDrawing();
    }

    @Override
    public final void onDestroy() {
        // stopDrawing follows super.onDestroy, pairing with startDrawing in onCreate.
        super.onDestroy();
        ((Clock8MinimalViewModel) viewModel.getValue()).stopDrawing();
    }

    @Override
    public final void setupListeners() {
        Clock8MinimalViewModel viewModel = (Clock8MinimalViewModel) this.viewModel.getValue();
        // Observes frame, not state; the fragment itself is the owner.
        viewModel.frame
                .observe(this, new CallbackWrapper(15, new MultiCallback(16, this)));
    }

    @Override
    public final void initViews() {}

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ClockBinding.inflate(inflater, container);
    }
}
