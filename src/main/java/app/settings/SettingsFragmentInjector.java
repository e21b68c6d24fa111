package app.settings;

/** The fragment component as the injector of SettingsFragment. */
public interface SettingsFragmentInjector {
}
