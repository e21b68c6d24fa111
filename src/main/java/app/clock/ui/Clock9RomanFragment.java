/*
 * Displays a clock on the shared ClockBinding layout using a Clock9RomanViewModel reached through
 * a lazy owned by this fragment. onCreate performs the first getValue and calls startDrawing;
 * onDestroy calls stopDrawing after the base teardown. setupListeners subscribes a CallbackWrapper
 * around a MultiCallback that receives this fragment to the ViewModel's frame.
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
import com.prilavex.braneza.viewmodels.Clock9RomanViewModel;

public final class Clock9RomanFragment extends HiltClock9RomanFragment<ClockBinding> {

    /**
     * Created on first getValue(); the raw Lazy forces a cast at each use.
     */
    public final Lazy viewModel;

    public Clock9RomanFragment() {
        Function0 ownerProducer = () -> this;
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        // All three producers get the same integer and owner lazy; createViewModelLazy consults
        // them only when the ViewModel is first requested.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(Clock9RomanViewModel.class), new ViewModelStoreProducer(ownerLazy, 12),
                new ViewModelExtrasProducer(ownerLazy, 12), new ViewModelFactoryProducer(this, ownerLazy, 12));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // First read of the lazy: it creates the ViewModel, then drawing starts.
        super.onCreate(savedInstanceState);
        ((Clock9RomanViewModel) viewModel.getValue()).startDrawing();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((Clock9RomanViewModel) viewModel.getValue()).stopDrawing();
    }

    @Override
    public final void setupListeners() {
        Clock9RomanViewModel viewModel = (Clock9RomanViewModel) this.viewModel.getValue();
        viewModel.frame
                .observe(this, new CallbackWrapper(16, new MultiCallback(17, this)));
    }

    @Override
    public final void initViews() {}

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ClockBinding.inflate(inflater, container);
    }
}
