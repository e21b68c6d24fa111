/*
 * Ties a clock screen to its view model and its running state to the fragment's lifetime. The
 * constructor only sets up a lazy view model whose store, extras and factory producers share one
 * lazily produced owner, this fragment. onCreate creates and starts the model, onDestroy stops it,
 * and setupListeners routes its state into a CallbackWrapper around a MultiCallback.
 */
package app.clock.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelLazy;

import app.settings.ViewModelExtrasProducer;
import app.settings.ViewModelFactoryProducer;
import app.settings.ViewModelStoreProducer;
import app.ui.handlers.CallbackWrapper;
import app.util.MultiCallback;
import binding.ViewBindingBase;
import databinding.ClockBinding;
import delegates.LazyFactory;
import factories.ViewModelLazies;
import functions.ProducerWrapper;
import lazy.LazyValue;
import reflection.ClassReferences;

import com.prilavex.braneza.viewmodels.Clock11ViewModel;

/**
 * Shows the clock bound to Clock11ViewModel, starting it with onCreate and stopping it with onDestroy.
 */
public final class Clock11Fragment extends HiltClock11Fragment<ClockBinding> {

  /**
   * Resolved on the first getValue call; later calls in this class get that same view model back.
   */
  public final ViewModelLazy<Clock11ViewModel> viewModel;

  public Clock11Fragment() {
    // The view model is created lazily on first access.
    Function0 ownerProducer = () -> this;
    // The three producers share this one owner, so the store, extras and factory all come from the
    // same fragment.
    LazyValue owner = LazyFactory.create(new ProducerWrapper(ownerProducer, 4));
    viewModel =
        ViewModelLazies.create(
            this,
            ClassReferences.kotlinClassOf(Clock11ViewModel.class),
            new ViewModelStoreProducer(owner, 3),
            new ViewModelExtrasProducer(owner, 3),
            new ViewModelFactoryProducer(this, owner, 3));
  }

  @Override
  public final void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Runs after super.onCreate, when the fragment is attached and its view model store can be
    // reached.
    viewModel.getValue().start();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Stopped after the superclass step, pairing with the start in onCreate.
    viewModel.getValue().stop();
  }

  @Override
  public final void setupListeners() {
    // The observer is bound to this fragment's lifecycle, not to the lifecycle of its view.
    viewModel.getValue()
            .state
            .observe(
                    this,
                    new CallbackWrapper(7, new MultiCallback(8, this)));
  }

  @Override
  public final void initViews() {
  }

  /**
   * Inflate and bind ViewBinding for this Fragment.
   */
  @Override
  public final ViewBindingBase createBinding(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container) {

    // Each clock fragment in this package uses the same ClockBinding layout; they differ in view
    // model class and in the numbers passed to their helpers.
    return ClockBinding.inflate(inflater, container);
  }
}
