package app.utils;

import android.content.Context;
import android.graphics.Typeface;

/** The six clock fonts, from the system's font families. */
public final class TypefaceManager {
    public final Context context;
    private final Typeface[] typefaces = {
            Typeface.create("sans-serif", Typeface.NORMAL),
            Typeface.create("serif", Typeface.NORMAL),
            Typeface.create("monospace", Typeface.NORMAL),
            Typeface.create("sans-serif-condensed", Typeface.NORMAL),
            Typeface.create("sans-serif-light", Typeface.NORMAL),
            Typeface.create("casual", Typeface.NORMAL)};

    public TypefaceManager(Context context) {
        this.context = context;
    }

    /** The font of the settings' font choice; no choice (-1) gives the first. */
    public Typeface getTypeface(int index) {
        // The index is clamped to 0..5, so -1 gives sans-serif and anything above 5 gives casual
        // instead of throwing.
        return typefaces[Math.max(0, Math.min(index, typefaces.length - 1))];
    }
}
