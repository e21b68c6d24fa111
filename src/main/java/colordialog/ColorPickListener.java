package colordialog;

import android.content.DialogInterface;

/** Told of the colour chosen when the colour dialog's OK is pressed. */
public interface ColorPickListener {
    /**
     * color is an ARGB int whose alpha comes from the alpha bar.
     */
    void onColorPicked(DialogInterface dialog, int color);
}
