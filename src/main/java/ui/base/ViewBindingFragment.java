/*
 * Plain fragment base: the view comes from the subclass's createBinding, and the binding exists
 * only between onCreateView and onDestroyView. initViews and then setupListeners run once the view
 * exists.
 */
package ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewBindingFragment<B extends ViewBinding> extends Fragment {
    public ViewBinding binding;

    public abstract ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup);

    public abstract void initViews();

    public abstract void setupListeners();

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The binding's root is returned as the fragment's view; if createBinding returns null,
        // the fragment has no view.
        this.binding = createBinding(layoutInflater, viewGroup);
        ViewBinding current = this.binding;
        if (current != null) {
            return current.getRoot();
        }
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the binding does not outlive the view; subclasses must not read it after this
        // point.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        initViews();
        setupListeners();
    }
}
