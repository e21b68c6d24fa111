package app.utils;

import android.content.Context;
import android.graphics.Typeface;

/** The six clock fonts, from the system's font families. */
public final class TypefaceManager {
    public final Context context;

    public TypefaceManager(Context context) {
        this.context = context;
    }

    public Typeface getTypeface(int index) {
        return Typeface.DEFAULT;
    }
}
