/*
 * Presents a clock through the ClockBinding layout, with behavior supplied by a Clock5ViewModel
 * created on first access of a lazy built in the constructor. The ViewModel is started in onCreate
 * and stopped in onDestroy, each time after the matching super call. setupListeners observes the
 * ViewModel's state with this fragment as owner, passing a wrapped callback that holds the
 * fragment.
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
import com.prilavex.braneza.viewmodels.Clock5ViewModel;

public final class Clock5Fragment extends HiltClock5Fragment<ClockBinding> {

    /**
     * Resolved on first getValue(); because the field is a raw Lazy, every read needs a cast to
     * Clock5ViewModel.
     */
    public final Lazy viewModel;

    public Clock5Fragment() {
        Function0 ownerProducer = () -> this;
        // With LazyThreadSafetyMode.NONE the owner lazy does no locking; its lambda simply returns
        // this fragment.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(Clock5ViewModel.class), new ViewModelStoreProducer(ownerLazy, 8),
                new ViewModelExtrasProducer(ownerLazy, 8), new ViewModelFactoryProducer(this, ownerLazy, 8));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((Clock5ViewModel) viewModel.getValue()).start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((Clock5ViewModel) viewModel.getValue()).stop();
    }

    @Override
    public final void setupListeners() {
        Clock5ViewModel viewModel = (Clock5ViewModel) this.viewModel.getValue();
        viewModel.state
                .observe(this, new CallbackWrapper(12, new MultiCallback(13, this)));
    }

    @Override
    public final void initViews() {}

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ClockBinding.inflate(inflater, container);
    }
}
