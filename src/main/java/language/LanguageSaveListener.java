package language;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import app.settings.SettingsFragment;
import kotlin.jvm.internal.Ref;
import prefs.SettingsStore;
import repository.CommonRepository;

/**
 * The language dialog's Save. When another language was picked, it is stored, the clocks reload
 * (their time format follows it) and the screen is made again, which applies the new locale.
 */
public final class LanguageSaveListener implements DialogInterface.OnClickListener {
    /**
     * The language index that was stored when the dialog opened.
     */
    public final int current;
    public final Ref.IntRef selected;
    public final CommonRepository repository;
    public final SettingsFragment fragment;

    public LanguageSaveListener(int current, Ref.IntRef selected, CommonRepository repository, SettingsFragment fragment) {
        this.current = current;
        this.selected = selected;
        this.repository = repository;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissed before the check, so Save closes the dialog even when the choice is unchanged.
        dialog.dismiss();
        // The same index as on opening means nothing is stored, reloaded or recreated.
        if (selected.element == current) {
            return;
        }
        SettingsStore settingsStore = repository.settingsStore;
        // apply writes to disk later, but the in-memory value changes at once, so the reload below
        // already reads the new index.
        settingsStore.preferences.edit().putInt(settingsStore.languageKey, selected.element).apply();
        repository.settingsUpdate.dispatch();
        // getActivity is null once the fragment is detached; then the choice is stored but the
        // screen is not remade.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.recreate();
        }
    }
}
