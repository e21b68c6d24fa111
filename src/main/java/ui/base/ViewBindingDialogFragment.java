package ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.t0_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.prilavex.braneza.R;

import i5.h_2;
import i5.i_2;

import sb.f_2;

public abstract class ViewBindingDialogFragment<B extends a2.a_2> extends i_2 {
    public a2.a_2 binding;

    public abstract a2.a_2 createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup);

    public abstract void initViews();

    public abstract void setupListeners();

    public abstract void setupObservers();

    @Override
    public final void M(Bundle bundle) {
        super.M(bundle);
        if (t0_2.I(2)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 0, 2132017444");
        }
        this.v0 = 0;
        this.w0 = R.style.BottomSheetDialogTheme;
    }

    @Override
    public final View N(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        f_2.w(layoutInflater, "inflater");
        // A null binding returns no view, leaving the fragment without content.
        this.binding = createBinding(layoutInflater, viewGroup);
        a2.a_2 current = this.binding;
        if (current != null) {
            return current.a();
        }
        return null;
    }

    @Override
    public final void P() {
        super.P();
        // Dropping the binding when the view is destroyed stops it holding the old view tree.
        this.binding = null;
    }

    @Override
    public final void W(View view) {
        f_2.w(view, "view");
        Dialog dialog = this.C0;
        h_2 bottomSheetDialog = dialog instanceof h_2 ? (h_2) dialog : null;
        BottomSheetBehavior bottomSheetBehavior = null;
        if (bottomSheetDialog != null) {
            // Forces creation of the sheet behavior if it is absent so the state can be set.
            if (bottomSheetDialog.y == null) {
                bottomSheetDialog.g();
            }
            bottomSheetBehavior = bottomSheetDialog.y;
        }
        if (bottomSheetBehavior != null) {
            // State 3 opens the sheet fully expanded before views are initialised.
            bottomSheetBehavior.I(3);
        }
        // Views are set up first, then listeners, then observers, so each step can rely on the
        // earlier ones.
        initViews();
        setupListeners();
        setupObservers();
    }
}
