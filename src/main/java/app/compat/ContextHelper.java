/*
 * Static pass-throughs that resolve a resource id against the given context and return a colour
 * int or a Drawable, keeping no state between calls.
 */
package app.compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Colours and drawables from resources, through ContextCompat. */
public final class ContextHelper {
    /**
     * Private so that the class is used only through its static methods.
     */
    private ContextHelper() {
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
