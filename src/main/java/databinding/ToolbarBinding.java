/*
 * Wraps the toolbar layout, keeping the toolbar and its title text in final fields.
 */
package databinding;

import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import binding.ViewBindingBase;

/** The views of the toolbar layout. */
public final class ToolbarBinding implements ViewBindingBase {
    public final MaterialToolbar rootView;
    public final MaterialToolbar toolbar;
    public final MaterialTextView tvTitle;

    /**
     * rootView and toolbar are both MaterialToolbars; nothing here requires them to differ, and
     * getRoot returns the first.
     */
    public ToolbarBinding(MaterialToolbar rootView, MaterialToolbar toolbar, MaterialTextView tvTitle, int variant) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
