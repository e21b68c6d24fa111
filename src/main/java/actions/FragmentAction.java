package actions;

import android.content.DialogInterface;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.prilavex.braneza.widget.CircularTextView;

import app.settings.SettingsFragment;
import colordialog.ColorPickListener;
import databinding.DialogSettingsBinding;
import prefs.SettingsStore;

/**
 * The settings sheet's merged actions; index selects the body. 23 is the toolbar's menu, which
 * closes the sheet. 1 to 10 are the colour dialog's OK for one colour each (1 background, 2 dial
 * numbers, 3 second hand, 4 minute and hour hands, 5 label, 6 digital clock, 7 date, 9 battery,
 * 10 battery level): the colour is stored, shown in its swatch, and the clocks redraw.
 */
public final class FragmentAction implements Toolbar.OnMenuItemClickListener, ColorPickListener {
    /**
     * Fixed per instance: 23 makes this the toolbar menu listener, 1 to 10 make it the colour
     * dialog's OK for one colour. One object serves one role.
     */
    public final int index;
    public final Object target;

    public FragmentAction(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    /**
     * Every menu item closes the sheet. Returning true marks the click as handled. target must be
     * the SettingsFragment.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        ((SettingsFragment) target).dismiss();
        return true;
    }

    @Override
    public void onColorPicked(DialogInterface dialog, int color) {
        SettingsFragment fragment = (SettingsFragment) target;
        SettingsStore store = fragment.getCommonRepository().settingsStore;
        DialogSettingsBinding binding = fragment.viewBinding;
        String key;
        CircularTextView swatch;
        switch (index) {
            case 1:
                key = store.backgroundColorKey;
                swatch = binding.tvBackgroundColor;
                break;
            case 2:
                key = store.keyDialerNumberColor;
                swatch = binding.tvDialerNumberColor;
                break;
            case 3:
                key = store.keySecondColor;
                swatch = binding.tvSecondColor;
                break;
            case 4:
                key = store.keyMinuteHourColor;
                swatch = binding.tvMinuteHourColor;
                break;
            case 5:
                key = store.keyLabelColor;
                swatch = binding.tvLabelColor;
                break;
            case 6:
                key = store.keyDigitalClockColor;
                swatch = binding.tvDigitalClockColor;
                break;
            case 7:
                key = store.keyDateColor;
                swatch = binding.tvDateColor;
                break;
            case 9:
                key = store.keyBatteryColor;
                swatch = binding.tvBatteryColor;
                break;
            // Any index other than 1 to 7 and 9 lands here, 10 included, and sets the battery
            // level colour.
            default:
                key = store.keyBatteryLevelColor;
                swatch = binding.tvBatteryLevelColor;
        }
        // Saved before the swatch and clocks are updated. apply changes the in-memory preferences
        // at once and writes to disk in the background.
        store.preferences.edit().putInt(key, color).apply();
        swatch.setSolidColor(color);
        // Repaints the swatch now with its new fill.
        swatch.invalidate();
        fragment.notifySettingsChanged();
    }
}
