package app.settings;

import android.content.DialogInterface;

import kotlin.jvm.internal.Ref;
import prefs.SettingsStore;

/**
 * A tap on a single-choice list item. Variant 0 is the hand style list of the settings sheet: the
 * style is stored at once and the clocks redraw. Variant 1 is the language list: the choice is
 * only noted in the box the Save button reads.
 */
public final class SingleChoiceListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final Object target;

    public SingleChoiceListener(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (variant) {
            case 0: {
                SettingsFragment fragment = (SettingsFragment) target;
                SettingsStore settingsStore = fragment.getCommonRepository().settingsStore;
                // "which" is the list position and is stored as the hand style number, so the list
                // order must match the style numbering.
                settingsStore.preferences.edit().putInt(settingsStore.keyHandStyle, which).apply();
                fragment.notifySettingsChanged();
                return;
            }
            // Any variant other than 0 treats target as an IntRef, and any other type throws
            // ClassCastException. Nothing is stored until Save reads it.
            default:
                ((Ref.IntRef) target).element = which;
        }
    }
}
