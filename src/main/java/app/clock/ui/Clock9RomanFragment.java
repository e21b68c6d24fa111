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
import com.prilavex.braneza.viewmodels.Clock9RomanViewModel;

/**
 * Roman-numeral clock: drawing runs from create to destroy, and the observed frames are rendered.
 */
public final class Clock9RomanFragment extends HiltBindingFragmentTwo<ClockBinding> {

    public static final int DEFAULT_INDEX = 0;

    public final u0 viewModel;

    public Clock9RomanFragment() {
        k1_2 ownerProducer = new k1_2(15, this);
        // The lazy owner defers the store lookup until the first use of the view model.
        ob.c_2 ownerLazy = ia.g_2.A(new w0.d_2(ownerProducer, 13));
        this.viewModel = ic.w_2.k(this, ac.p_2.a(Clock9RomanViewModel.class), new ViewModelStoreProducer(ownerLazy, 12),
                new ViewModelExtrasProducer(ownerLazy, 12), new ViewModelFactoryProducer(this, ownerLazy, 12));
    }

    @Override
    public final void M(Bundle savedInstanceState) {
        // Drawing starts after the base create and is stopped in the destroy callback.
        super.M(savedInstanceState);
        ((Clock9RomanViewModel) viewModel.getValue()).startDrawing();
    }

    @Override
    public final void O() {
        Y = true;
        ((Clock9RomanViewModel) viewModel.getValue()).stopDrawing();
    }

    @Override
    public final void setupListeners() {
        Clock9RomanViewModel viewModel = (Clock9RomanViewModel) this.viewModel.getValue();
        // Frames are delivered only while this fragment's lifecycle is active.
        viewModel.frame
                .d(this, new CallbackWrapper(16, new MultiCallback(17, this)));
    }

    @Override
    public final void initViews() {}

    @Override
    public final a2.a_2 createBinding(LayoutInflater inflater, ViewGroup container) {
        return ClockBinding.inflate(inflater, container);
    }
}
