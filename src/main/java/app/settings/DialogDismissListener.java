package app.settings;

import android.content.DialogInterface;

/**
 * A dialog button that only closes its dialog: 0 the colour dialog's Cancel, 1 the hand style
 * dialog's Done, 2 the language dialog's Cancel.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int variant;

    public DialogDismissListener(int variant) {
        this.variant = variant;
    }

    /**
     * Neither the button index nor the variant is read, so every use just closes the dialog.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
