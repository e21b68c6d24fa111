/*
 * Base for bottom-sheet dialogs. It applies the sheet theme, inflates the view through the
 * subclass's createBinding and keeps that result in two fields. It expands the sheet and then runs
 * view set-up, listeners and observers, in that order. The set-up steps map to subclass hooks:
 * initViews calls updateViews, and setupObservers calls initObservers. Both binding fields are
 * cleared in onDestroyView, so they are non-null only while the view exists.
 */
package ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.prilavex.braneza.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewBindingDialogFragment<B extends ViewBinding> extends BottomSheetDialogFragment {
    /**
     * Holds the same object as viewBinding; both are set in onCreateView and cleared in
     * onDestroyView.
     */
    public ViewBinding binding;
    // The same binding as its own type, under the name the sheet reads.
    public B viewBinding;

    public abstract ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup);

    public void initViews() { updateViews(); }

    // The sheet's names for the first and last set-up steps.
    public abstract void updateViews();

    public abstract void initObservers();

    public abstract void setupListeners();

    public void setupObservers() { initObservers(); }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 0, 2132017444");
        }
        // The style must be set in onCreate, before the dialog is created, for the sheet theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.binding = createBinding(layoutInflater, viewGroup);
        // Because of erasure, this cast is not checked at runtime, so a binding of the wrong type
        // fails only where viewBinding is used.
        this.viewBinding = (B) this.binding;
        ViewBinding current = this.binding;
        if (current != null) {
            // If createBinding returns null, no view is returned and onViewCreated is not called.
            return current.getRoot();
        }
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
        this.viewBinding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Dialog dialog = getDialog();
        // If getDialog returns null or a plain Dialog, no behavior is read and the sheet keeps its
        // default state.
        BottomSheetDialog bottomSheetDialog = dialog instanceof BottomSheetDialog ? (BottomSheetDialog) dialog : null;
        BottomSheetBehavior bottomSheetBehavior = null;
        if (bottomSheetDialog != null) {
            // getBehavior creates the sheet behavior if it is absent so the state can be set.
            bottomSheetBehavior = bottomSheetDialog.getBehavior();
        }
        if (bottomSheetBehavior != null) {
            // The sheet opens fully expanded before views are initialised.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        // Subclass views are set up before listeners, and listeners before observers, so any
        // observer callback finds the views and listeners already in place.
        initViews();
        setupListeners();
        setupObservers();
    }
}
