package app.appcontext;

import android.content.Context;

/** The application context that the app component's bindings are built from. */
public final class ContextModule {
    /**
     * Kept as given; the app component builds its bindings from it.
     */
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
