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
import com.prilavex.braneza.viewmodels.Clock7ViewModel;

/**
 * Clock face fragment tied to its view model from create to destroy, rendering from the observed
 * state.
 */
public final class Clock7Fragment extends HiltInjectedFragmentH<ClockBinding> {

    public static final int DEFAULT_INDEX = 0;

    public final u0 viewModel;

    public Clock7Fragment() {
        k1_2 ownerProducer = new k1_2(13, this);
        // The lazy owner keeps the store from being touched during construction.
        ob.c_2 ownerLazy = ia.g_2.A(new w0.d_2(ownerProducer, 11));
        this.viewModel = ic.w_2.k(this, ac.p_2.a(Clock7ViewModel.class), new ViewModelStoreProducer(ownerLazy, 10),
                new ViewModelExtrasProducer(ownerLazy, 10), new ViewModelFactoryProducer(this, ownerLazy, 10));
    }

    @Override
    public final void M(Bundle savedInstanceState) {
        // Started after the base create, and stopped again in the destroy callback.
        super.M(savedInstanceState);
        ((Clock7ViewModel) viewModel.getValue()).start();
    }

    @Override
    public final void O() {
        Y = true;
        ((Clock7ViewModel) viewModel.getValue()).stop();
    }

    @Override
    public final void setupListeners() {
        Clock7ViewModel viewModel = (Clock7ViewModel) this.viewModel.getValue();
        // The observer is lifecycle-bound, so updates stop once the fragment is destroyed.
        viewModel.state
                .d(this, new CallbackWrapper(14, new MultiCallback(15, this)));
    }

    @Override
    public final void initViews() {}

    @Override
    public final a2.a_2 createBinding(LayoutInflater inflater, ViewGroup container) {
        return ClockBinding.inflate(inflater, container);
    }
}
