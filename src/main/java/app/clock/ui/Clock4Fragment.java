/*
 * Binds a Clock4ViewModel to the shared ClockBinding layout through a ViewModel lazy whose owner
 * is the fragment itself. onCreate triggers the first getValue and starts the ViewModel; onDestroy
 * stops it, so start and stop follow the fragment's create and destroy callbacks. setupListeners
 * registers a callback that wraps this fragment on the ViewModel's state.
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
import com.prilavex.braneza.viewmodels.Clock4ViewModel;

public final class Clock4Fragment extends HiltClock4Fragment<ClockBinding> {

    public final Lazy viewModel;

    public Clock4Fragment() {
        // Returns this fragment, so the fragment serves as owner for the store, extras and factory
        // producers below.
        Function0 ownerProducer = () -> this;
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(Clock4ViewModel.class), new ViewModelStoreProducer(ownerLazy, 7),
                new ViewModelExtrasProducer(ownerLazy, 7), new ViewModelFactoryProducer(this, ownerLazy, 7));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((Clock4ViewModel) viewModel.getValue()).start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((Clock4ViewModel) viewModel.getValue()).stop();
    }

    @Override
    public final void setupListeners() {
        Clock4ViewModel viewModel = (Clock4ViewModel) this.viewModel.getValue();
        viewModel.state
                .observe(this, new CallbackWrapper(11, new MultiCallback(12, this)));
    }

    @Override
    public final void initViews() {}

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ClockBinding.inflate(inflater, container);
    }
}
