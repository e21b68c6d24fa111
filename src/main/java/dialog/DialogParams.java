package dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Title and buttons a caller may set on a dialog builder's params instead of through its setters;
 * they reach the real builder when it is prepared.
 */
public final class DialogParams {
    public final Context context;
    public CharSequence title;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;

    public DialogParams(Context context) {
        this.context = context;
    }

    /** Hands the values set so far to the builder. */
    public void apply(AlertDialog.Builder builder) {
        // A null field leaves whatever the builder's own setters already set.
        if (title != null) {
            builder.setTitle(title);
        }
        if (positiveText != null) {
            // A null listener still adds the button, which just dismisses the dialog. A listener
            // without text adds nothing.
            builder.setPositiveButton(positiveText, positiveListener);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
    }
}
