package app.clock.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.k1_2;
import androidx.lifecycle.u0;

import app.settings.ViewModelExtrasProducer;
import app.settings.ViewModelFactoryProducer;
import app.settings.ViewModelStoreProducer;
import app.ui.handlers.CallbackWrapper;
import app.util.MultiCallback;
import binding.ClockBinding;
import com.prilavex.braneza.viewmodels.Clock6ViewModel;

/**
 * Clock face fragment that starts its view model on create, stops it on destroy, and observes its
 * state.
 */
public final class Clock6Fragment extends HiltInjectedFragmentG<ClockBinding> {

    public static final int DEFAULT_INDEX = 0;

    public final u0 viewModel;

    public Clock6Fragment() {
        k1_2 ownerProducer = new k1_2(12, this);
        // Store lookup is deferred through a lazy owner until the view model is first read.
        ob.c_2 ownerLazy = ia.g_2.A(new w0.d_2(ownerProducer, 10));
        this.viewModel = ic.w_2.k(this, ac.p_2.a(Clock6ViewModel.class), new ViewModelStoreProducer(ownerLazy, 9),
                new ViewModelExtrasProducer(ownerLazy, 9), new ViewModelFactoryProducer(this, ownerLazy, 9));
    }

    @Override
    public final void M(Bundle savedInstanceState) {
        // Matched by the stop in the destroy callback, so the start never leaks past the fragment.
        super.M(savedInstanceState);
        ((Clock6ViewModel) viewModel.getValue()).start();
    }

    @Override
    public final void O() {
        Y = true;
        ((Clock6ViewModel) viewModel.getValue()).stop();
    }

    @Override
    public final void setupListeners() {
        Clock6ViewModel viewModel = (Clock6ViewModel) this.viewModel.getValue();
        // Bound to this fragment's lifecycle, so no callbacks run after it is destroyed.
        viewModel.state
                .d(this, new CallbackWrapper(13, new MultiCallback(14, this)));
    }

    @Override
    public final void initViews() {}

    @Override
    public final a2.a_2 createBinding(LayoutInflater inflater, ViewGroup container) {
        return ClockBinding.inflate(inflater, container);
    }
}
