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
import com.prilavex.braneza.viewmodels.Clock5ViewModel;

/**
 * Clock face fragment: the view model starts on create, stops on destroy, and its state is
 * observed to draw.
 */
public final class Clock5Fragment extends HiltInjectedFragmentF<ClockBinding> {

    public static final int DEFAULT_INDEX = 0;

    public final u0 viewModel;

    public Clock5Fragment() {
        k1_2 ownerProducer = new k1_2(11, this);
        // The view model store is resolved lazily, not during construction.
        ob.c_2 ownerLazy = ia.g_2.A(new w0.d_2(ownerProducer, 9));
        this.viewModel = ic.w_2.k(this, ac.p_2.a(Clock5ViewModel.class), new ViewModelStoreProducer(ownerLazy, 8),
                new ViewModelExtrasProducer(ownerLazy, 8), new ViewModelFactoryProducer(this, ownerLazy, 8));
    }

    @Override
    public final void M(Bundle savedInstanceState) {
        // Paired with the stop in the destroy callback so work ends with the fragment.
        super.M(savedInstanceState);
        ((Clock5ViewModel) viewModel.getValue()).start();
    }

    @Override
    public final void O() {
        Y = true;
        ((Clock5ViewModel) viewModel.getValue()).stop();
    }

    @Override
    public final void setupListeners() {
        Clock5ViewModel viewModel = (Clock5ViewModel) this.viewModel.getValue();
        // The lifecycle-bound observer stops receiving state after the fragment is destroyed.
        viewModel.state
                .d(this, new CallbackWrapper(12, new MultiCallback(13, this)));
    }

    @Override
    public final void initViews() {}

    @Override
    public final a2.a_2 createBinding(LayoutInflater inflater, ViewGroup container) {
        return ClockBinding.inflate(inflater, container);
    }
}
