package dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** AppCompat's AlertDialog.Builder with its params open to the caller (see DialogParams). */
public class DialogBuilder extends AlertDialog.Builder {
    public final DialogParams params;

    public DialogBuilder(Context context) {
        super(context);
        // The builder's context is the themed one, so params see the dialog's theme.
        this.params = new DialogParams(getContext());
    }

    /** Hands the params set so far to the builder. */
    public void prepare() {
        params.apply(this);
    }

    @Override
    public AlertDialog create() {
        // Params are applied only here. Values set on them after create() do not reach this
        // dialog.
        prepare();
        return super.create();
    }
}
