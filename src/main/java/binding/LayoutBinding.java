package binding;

/**
 * The widget configuration screens' (style A) name for {@link ViewBindingBase}; it stood for
 * androidx.viewbinding.ViewBinding under an obfuscated package.
 */
public interface LayoutBinding extends ViewBindingBase {
}
