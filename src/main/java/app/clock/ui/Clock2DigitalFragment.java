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
import com.prilavex.braneza.viewmodels.Clock2DigitalViewModel;

/**
 * Shows a clock face: the view model is started in create, stopped in destroy, and its state is
 * observed for rendering.
 */
public final class Clock2DigitalFragment extends HiltInjectedFragmentC<ClockBinding> {

    public static final int DEFAULT_INDEX = 0;

    public final u0 viewModel;

    public Clock2DigitalFragment() {
        k1_2 ownerProducer = new k1_2(8, this);
        // The owner is resolved lazily, so the view model's store is not looked up while the
        // fragment is being constructed.
        ob.c_2 ownerLazy = ia.g_2.A(new w0.d_2(ownerProducer, 6));
        // Store, extras and factory all come from the same lazy owner, so they resolve against one
        // store.
        this.viewModel = ic.w_2.k(this, ac.p_2.a(Clock2DigitalViewModel.class), new ViewModelStoreProducer(ownerLazy, 5),
                new ViewModelExtrasProducer(ownerLazy, 5), new ViewModelFactoryProducer(this, ownerLazy, 5));
    }

    @Override
    public final void M(Bundle savedInstanceState) {
        // Started after the base create, and paired with the stop in the destroy callback so the
        // work does not outlive the fragment.
        super.M(savedInstanceState);
        ((Clock2DigitalViewModel) viewModel.getValue()).start();
    }

    @Override
    public final void O() {
        Y = true;
        ((Clock2DigitalViewModel) viewModel.getValue()).stop();
    }

    @Override
    public final void setupListeners() {
        Clock2DigitalViewModel viewModel = (Clock2DigitalViewModel) this.viewModel.getValue();
        // Observed with this fragment as lifecycle owner, so updates stop when it is destroyed.
        viewModel.state
                .d(this, new CallbackWrapper(9, new MultiCallback(10, this)));
    }

    @Override
    public final void initViews() {}

    @Override
    public final a2.a_2 createBinding(LayoutInflater inflater, ViewGroup container) {
        return ClockBinding.inflate(inflater, container);
    }
}
