package colordialog;

import android.content.Context;
import android.widget.LinearLayout;

import colorslider.AlphaBar;
import colorslider.LightnessBar;
import colorwheel.ColorWheelView;
import dialog.DialogBuilder;

/**
 * The app's colour dialog: an alert dialog whose view is a column holding the colour wheel; the
 * caller adds the lightness and alpha bars under it and sets title and buttons.
 */
public final class ColorDialogBuilder {
    public final DialogBuilder dialogBuilder;
    public final LinearLayout pickerContainer;
    public final ColorWheelView colorWheel;
    /** The colours the dialog starts from; the caller fills them from the front. */
    public final Integer[] initialColors = new Integer[5];
    public LightnessBar lightnessSlider;
    public AlphaBar alphaSlider;

    public ColorDialogBuilder(Context context) {
        dialogBuilder = new DialogBuilder(context);
        // Views are built with the dialog's themed context, so they take the dialog theme rather
        // than the caller's.
        Context themed = dialogBuilder.getContext();
        int padding = dpToPx(themed, 16f);
        pickerContainer = new LinearLayout(themed);
        pickerContainer.setOrientation(LinearLayout.VERTICAL);
        // No bottom padding, leaving the space under the wheel to the bars the caller adds.
        pickerContainer.setPadding(padding, padding, padding, 0);
        colorWheel = new ColorWheelView(themed);
        pickerContainer.addView(colorWheel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        dialogBuilder.setView(pickerContainer);
    }

    public static int dimensionPx(Context context, int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }

    private static int dpToPx(Context context, float dp) {
        // Rounded to the nearest pixel: 16 dp at density 1.5 gives 24 px, at 2.0 gives 32 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
