/*
 * Returns the view model's own coroutine scope, which lifecycle-viewmodel-ktx cancels when the
 * view model is cleared.
 */
package scope;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

/** A view model's coroutine scope, from lifecycle-viewmodel-ktx. */
public final class ViewModelScopes {
    private ViewModelScopes() {
    }

    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
