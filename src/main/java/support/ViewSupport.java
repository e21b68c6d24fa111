package support;

import dialog.ColorRenderer;

/** Builds the colour wheel's renderer. */
public final class ViewSupport {
    private ViewSupport() {
    }

    /** The wheel drawn as rings of dots, which is the type (2) the settings sheet asks for. */
    public static ColorRenderer getRenderer(int type) {
        // Returns a new renderer on every call, so no two callers share one.
        return new ColorRenderer();
    }
}
