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
import com.prilavex.braneza.viewmodels.Clock8MinimalViewModel;

/**
 * Minimal clock: drawing starts on create and stops on destroy, and frames from the view model are
 * observed.
 */
public final class Clock8MinimalFragment extends HiltBindingFragment<ClockBinding> {

    public static final int DEFAULT_INDEX = 0;

    public final u0 viewModel;

    public Clock8MinimalFragment() {
        k1_2 ownerProducer = new k1_2(14, this);
        // The store is looked up lazily, so construction does not touch the view model store.
        ob.c_2 ownerLazy = ia.g_2.A(new w0.d_2(ownerProducer, 12));
        this.viewModel = ic.w_2.k(this, ac.p_2.a(Clock8MinimalViewModel.class), new ViewModelStoreProducer(ownerLazy, 11),
                new ViewModelExtrasProducer(ownerLazy, 11), new ViewModelFactoryProducer(this, ownerLazy, 11));
    }

    @Override
    public final void M(Bundle savedInstanceState) {
        // Drawing begins only after the base create, including its injection; the stop in the
        // destroy callback ends it.
        super.M(savedInstanceState);
        ((Clock8MinimalViewModel) viewModel.getValue()).startDrawing();
    }

    @Override
    public final void O() {
        Y = true;
        ((Clock8MinimalViewModel) viewModel.getValue()).stopDrawing();
    }

    @Override
    public final void setupListeners() {
        Clock8MinimalViewModel viewModel = (Clock8MinimalViewModel) this.viewModel.getValue();
        // Observes frames, not state, and delivery ends when this fragment is destroyed.
        viewModel.frame
                .d(this, new CallbackWrapper(15, new MultiCallback(16, this)));
    }

    @Override
    public final void initViews() {}

    @Override
    public final a2.a_2 createBinding(LayoutInflater inflater, ViewGroup container) {
        return ClockBinding.inflate(inflater, container);
    }
}
