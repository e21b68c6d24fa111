package repository;

import prefs.SettingsStore;

/**
 * The premium flag: the one stored value that billing writes when the purchase is owned, and that
 * every premium check reads.
 */
public final class PurchasePreference {
    public static final String KEY = "isPremium";
    public final SettingsStore store;

    public PurchasePreference(SettingsStore store) {
        this.store = store;
    }

    public void set(boolean premium) {
        // apply writes to disk later. isPremium sees the new value at once from memory.
        store.preferences.edit().putBoolean(KEY, premium).apply();
    }

    public boolean isPremium() {
        // An absent key reads false, so a fresh install starts without premium.
        return store.preferences.getBoolean(KEY, false);
    }
}
