/*
 * Shows a clock on the shared ClockBinding layout, backed by a Clock2DigitalViewModel resolved
 * lazily with this fragment as owner. The constructor only builds the lazy; the first getValue, in
 * onCreate, creates the ViewModel and calls start, and onDestroy calls stop, so one start/stop
 * pair brackets each fragment instance. setupListeners hooks a callback bound to this fragment
 * onto the ViewModel's state.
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
import com.prilavex.braneza.viewmodels.Clock2DigitalViewModel;

public final class Clock2DigitalFragment extends HiltClock2DigitalFragment<ClockBinding> {

    public final Lazy viewModel;

    public Clock2DigitalFragment() {
        Function0 ownerProducer = () -> this;
        // All three producers share this owner lazy, whose lambda returns the fragment itself;
        // NONE leaves its first read unsynchronized.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(Clock2DigitalViewModel.class), new ViewModelStoreProducer(ownerLazy, 5),
                new ViewModelExtrasProducer(ownerLazy, 5), new ViewModelFactoryProducer(this, ownerLazy, 5));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((Clock2DigitalViewModel) viewModel.getValue()).start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((Clock2DigitalViewModel) viewModel.getValue()).stop();
    }

    @Override
    public final void setupListeners() {
        Clock2DigitalViewModel viewModel = (Clock2DigitalViewModel) this.viewModel.getValue();
        // The fragment, not its view, is passed as the owner of this observation.
        viewModel.state
                .observe(this, new CallbackWrapper(9, new MultiCallback(10, this)));
    }

    @Override
    public final void initViews() {}

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Same layout as every other clock fragment here.
        return ClockBinding.inflate(inflater, container);
    }
}
