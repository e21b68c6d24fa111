/*
 * Writes the trimmed label box text after each edit and asks the fragment to redraw; the other two
 * callbacks do nothing.
 */
package app.settings;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.text.StringsKt;
import prefs.SettingsStore;

/** The label box's watcher: stores the typed label, trimmed, and lets the clocks redraw. */
public final class LabelWatcher implements TextWatcher {
    public final SettingsFragment fragment;

    public LabelWatcher(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        SettingsStore settingsStore = fragment.getCommonRepository().settingsStore;
        // apply updates the in-memory preferences at once, so the redraw below reads the new
        // label; text of only spaces is stored as an empty string.
        settingsStore.preferences.edit().putString(settingsStore.keyLabel, StringsKt.trim((CharSequence) String.valueOf(text)).toString()).apply();
        fragment.notifySettingsChanged();
    }
}
