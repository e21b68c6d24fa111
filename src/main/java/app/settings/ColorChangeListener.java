package app.settings;

import colorwheel.OnColorChangedListener;

/** The colour wheel's live listener for the settings sheet: nothing is saved until OK. */
public final class ColorChangeListener implements OnColorChangedListener {
    /**
     * This is empty, so moving the wheel changes no stored setting.
     */
    @Override
    public void onColorChanged(int color) {
    }
}
