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
import com.prilavex.braneza.viewmodels.Clock3ViewModel;

/**
 * Clock face fragment: it starts its view model on create, stops it on destroy, and renders from
 * the observed state.
 */
public final class Clock3Fragment extends HiltInjectedFragmentD<ClockBinding> {

    public static final int DEFAULT_INDEX = 0;

    public final u0 viewModel;

    public Clock3Fragment() {
        k1_2 ownerProducer = new k1_2(9, this);
        // A lazy owner keeps the view model store from being resolved until the view model is
        // first read.
        ob.c_2 ownerLazy = ia.g_2.A(new w0.d_2(ownerProducer, 7));
        this.viewModel = ic.w_2.k(this, ac.p_2.a(Clock3ViewModel.class), new ViewModelStoreProducer(ownerLazy, 6),
                new ViewModelExtrasProducer(ownerLazy, 6), new ViewModelFactoryProducer(this, ownerLazy, 6));
    }

    @Override
    public final void M(Bundle savedInstanceState) {
        // Every start here is matched by the stop below, so the work never outlives the fragment.
        super.M(savedInstanceState);
        ((Clock3ViewModel) viewModel.getValue()).start();
    }

    @Override
    public final void O() {
        Y = true;
        ((Clock3ViewModel) viewModel.getValue()).stop();
    }

    @Override
    public final void setupListeners() {
        Clock3ViewModel viewModel = (Clock3ViewModel) this.viewModel.getValue();
        // Tied to this fragment's lifecycle, so the callback stops once the fragment is destroyed.
        viewModel.state
                .d(this, new CallbackWrapper(10, new MultiCallback(11, this)));
    }

    @Override
    public final void initViews() {}

    @Override
    public final a2.a_2 createBinding(LayoutInflater inflater, ViewGroup container) {
        return ClockBinding.inflate(inflater, container);
    }
}
