package ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.z_2;

import sb.f_2;

public abstract class ViewBindingFragment<B extends a2.a_2> extends z_2 {
    public a2.a_2 binding;

    public abstract a2.a_2 createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup);

    public abstract void initViews();

    public abstract void setupListeners();

    @Override
    public final View N(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        f_2.w(layoutInflater, "inflater");
        this.binding = createBinding(layoutInflater, viewGroup);
        a2.a_2 current = this.binding;
        if (current != null) {
            return current.a();
        }
        return null;
    }

    @Override
    public final void P() {
        // Marks the superclass call as done and releases the binding with the view.
        this.Y = true;
        this.binding = null;
    }

    @Override
    public final void W(View view) {
        f_2.w(view, "view");
        // Views are initialised before listeners so listeners attach to ready views.
        initViews();
        setupListeners();
    }
}
