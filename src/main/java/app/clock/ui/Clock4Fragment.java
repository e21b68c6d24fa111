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
import com.prilavex.braneza.viewmodels.Clock4ViewModel;

/**
 * Clock face fragment that drives its view model from create to destroy and draws from the state
 * it observes.
 */
public final class Clock4Fragment extends HiltInjectedFragmentE<ClockBinding> {

    public static final int DEFAULT_INDEX = 0;

    public final u0 viewModel;

    public Clock4Fragment() {
        k1_2 ownerProducer = new k1_2(10, this);
        // The lazy owner delays the store lookup until the first access of the view model.
        ob.c_2 ownerLazy = ia.g_2.A(new w0.d_2(ownerProducer, 8));
        this.viewModel = ic.w_2.k(this, ac.p_2.a(Clock4ViewModel.class), new ViewModelStoreProducer(ownerLazy, 7),
                new ViewModelExtrasProducer(ownerLazy, 7), new ViewModelFactoryProducer(this, ownerLazy, 7));
    }

    @Override
    public final void M(Bundle savedInstanceState) {
        // Runs after the base create and is undone by the stop in the destroy callback.
        super.M(savedInstanceState);
        ((Clock4ViewModel) viewModel.getValue()).start();
    }

    @Override
    public final void O() {
        Y = true;
        ((Clock4ViewModel) viewModel.getValue()).stop();
    }

    @Override
    public final void setupListeners() {
        Clock4ViewModel viewModel = (Clock4ViewModel) this.viewModel.getValue();
        // Observes with this fragment as owner, so no updates arrive after it is destroyed.
        viewModel.state
                .d(this, new CallbackWrapper(11, new MultiCallback(12, this)));
    }

    @Override
    public final void initViews() {}

    @Override
    public final a2.a_2 createBinding(LayoutInflater inflater, ViewGroup container) {
        return ClockBinding.inflate(inflater, container);
    }
}
