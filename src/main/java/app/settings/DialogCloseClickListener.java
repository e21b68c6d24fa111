package app.settings;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/** A button in a dialog's own layout that closes it: 0 the time range Cancel, 1 the reset No. */
public final class DialogCloseClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int variant;

    public DialogCloseClickListener(AlertDialog dialog, int variant) {
        this.dialog = dialog;
        this.variant = variant;
    }

    /**
     * The variant is never read. Both buttons only dismiss the dialog and save nothing.
     */
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
