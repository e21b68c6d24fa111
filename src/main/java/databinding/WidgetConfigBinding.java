/*
 * Inflates the widget setup layout and keeps its ad container, its Cancel, Done and Settings
 * buttons and its preview image, so setup screens use fields instead of lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.prilavex.braneza.R;

import binding.ViewBindingBase;

/** The views of widget_config, the widget configuration screens' layout. */
public final class WidgetConfigBinding implements ViewBindingBase {
    public final LinearLayout rootView;
    public final FrameLayout adContainer;
    public final MaterialButton btnCancel;
    public final MaterialButton btnDone;
    public final MaterialButton btnSettings;
    public final AppCompatImageView previewImage;

    public WidgetConfigBinding(LinearLayout rootView, FrameLayout adContainer, MaterialButton btnCancel,
            MaterialButton btnDone, MaterialButton btnSettings, AppCompatImageView previewImage) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.btnCancel = btnCancel;
        this.btnDone = btnDone;
        this.btnSettings = btnSettings;
        this.previewImage = previewImage;
    }

    public static WidgetConfigBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so layout attributes that the root element declares for a
        // parent are not applied.
        View root = inflater.inflate(R.layout.widget_config, null, false);
        // Each child is found by id in the inflated tree and passed in constructor order;
        // btnCancel, btnDone and btnSettings share a type, so the order of those three lookups
        // must match the parameters.
        return new WidgetConfigBinding((LinearLayout) root, root.findViewById(R.id.adContainer),
                root.findViewById(R.id.btnCancel), root.findViewById(R.id.btnDone),
                root.findViewById(R.id.btnSettings), root.findViewById(R.id.previewImage));
    }

    /**
     * Returns rootView, the LinearLayout cast from the inflated root.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
