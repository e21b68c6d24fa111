package compat;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.ui.handlers.HiltMainActivity;
import app.ui.handlers.HiltActivity;

/** Injects a Hilt activity once its context is ready: code 3 the main screen, 1, 2 and 4 the others. */
public final class ContextReadyListener implements OnContextAvailableListener {
    public final Object activity;
    public final int code;

    public ContextReadyListener(Object activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Code 3 must come with a HiltMainActivity and every other code with a HiltActivity. A
        // mismatch fails the cast with a ClassCastException.
        if (code == 3) {
            ((HiltMainActivity) activity).inject();
        } else {
            ((HiltActivity) activity).inject();
        }
    }
}
