package binding;

/** The widget configuration screens' (style B) name for {@link ViewBindingBase}. */
public interface BaseBinding extends ViewBindingBase {
}
