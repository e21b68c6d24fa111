/*
 * Runs a clock screen on the ClockBinding layout backed by a Clock6ViewModel. The constructor sets
 * up a ViewModel lazy owned by this fragment; onCreate reads it for the first time and calls
 * start, and onDestroy calls stop. setupListeners subscribes to the ViewModel's state with a
 * CallbackWrapper around a MultiCallback that receives this fragment.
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
import com.prilavex.braneza.viewmodels.Clock6ViewModel;

public final class Clock6Fragment extends HiltClock6Fragment<ClockBinding> {

    public final Lazy viewModel;

    public Clock6Fragment() {
        Function0 ownerProducer = () -> this;
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        // The same owner lazy and integer feed the store, extras and factory producers, which
        // createViewModelLazy consults when the ViewModel is first requested.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(Clock6ViewModel.class), new ViewModelStoreProducer(ownerLazy, 9),
                new ViewModelExtrasProducer(ownerLazy, 9), new ViewModelFactoryProducer(this, ownerLazy, 9));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((Clock6ViewModel) viewModel.getValue()).start();
    }

    @Override
    public final void onDestroy() {
        // Stopping after super.onDestroy mirrors the start issued in onCreate.
        super.onDestroy();
        ((Clock6ViewModel) viewModel.getValue()).stop();
    }

    @Override
    public final void setupListeners() {
        Clock6ViewModel viewModel = (Clock6ViewModel) this.viewModel.getValue();
        viewModel.state
                .observe(this, new CallbackWrapper(13, new MultiCallback(14, this)));
    }

    @Override
    public final void initViews() {}

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates the layout shared with the other clock fragments.
        return ClockBinding.inflate(inflater, container);
    }
}
