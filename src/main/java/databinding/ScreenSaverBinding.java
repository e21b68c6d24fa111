/*
 * Inflates the screen saver layout with no parent and keeps its FrameLayout root, clock image and
 * unlock text in final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.prilavex.braneza.R;

import binding.ViewBindingBase;

/** The views of activity_screen_saver. */
public final class ScreenSaverBinding implements ViewBindingBase {
    public final FrameLayout root;
    public final AppCompatImageView clockImage;
    public final AppCompatTextView tvSlideToUnlock;

    public ScreenSaverBinding(FrameLayout root, AppCompatImageView clockImage, AppCompatTextView tvSlideToUnlock) {
        this.root = root;
        this.clockImage = clockImage;
        this.tvSlideToUnlock = tvSlideToUnlock;
    }

    public static ScreenSaverBinding inflate(LayoutInflater inflater) {
        // With a null parent, layout attributes that the root element declares for a parent are
        // not applied to it.
        View root = inflater.inflate(R.layout.activity_screen_saver, null, false);
        // Both children are found by id under root; a missing id leaves its field null, and a root
        // that is not a FrameLayout fails the cast.
        return new ScreenSaverBinding((FrameLayout) root, root.findViewById(R.id.clockImage),
                root.findViewById(R.id.tvSlideToUnlock));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
