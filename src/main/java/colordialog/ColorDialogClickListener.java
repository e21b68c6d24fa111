/*
 * Dialog button listener that reads the wheel's colour at the moment of the click, not when the
 * dialog was built, and passes it with the dialog to the pick listener.
 */
package colordialog;

import android.content.DialogInterface;

/** The colour dialog's OK: hands the wheel's colour to the listener. */
public final class ColorDialogClickListener implements DialogInterface.OnClickListener {
    public final ColorDialogBuilder builder;
    public final ColorPickListener listener;

    public ColorDialogClickListener(ColorDialogBuilder builder, ColorPickListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button index is ignored, so any button this is attached to reports the colour.
        listener.onColorPicked(dialog, builder.colorWheel.getSelectedColor());
    }
}
