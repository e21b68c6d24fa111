package binding;

import androidx.viewbinding.ViewBinding;

/** The app's view bindings, written by hand since aapt makes none. */
public interface ViewBindingBase extends ViewBinding {
}
