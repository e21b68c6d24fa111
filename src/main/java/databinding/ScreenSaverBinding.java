package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.prilavex.braneza.R;

import binding.ViewBindingBase;

/** The views of activity_screen_saver. */
public final class ScreenSaverBinding implements ViewBindingBase {
    public final FrameLayout root;
    public final AppCompatImageView clockImage;

    public ScreenSaverBinding(FrameLayout root, AppCompatImageView clockImage) {
        this.root = root;
        this.clockImage = clockImage;
    }

    public static ScreenSaverBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_screen_saver, null, false);
        return new ScreenSaverBinding((FrameLayout) root, root.findViewById(R.id.clockImage));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
