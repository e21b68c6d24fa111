package tasks;

import android.app.Activity;
import android.content.Intent;

import com.prilavex.braneza.ui.DialBackgroundChangeActivity;

import app.settings.SettingsFragment;
import callback.PendingAction;

/**
 * An action the main screen keeps until its interstitial closes; index selects the body. 15 is
 * the settings sheet's background image button: it opens the dial background picker.
 */
public final class PendingTask implements PendingAction, Runnable {
    public final int index;
    public final Object target;

    public PendingTask(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void run() {
        // target must be a SettingsFragment that is still attached. The cast throws otherwise, and
        // requireActivity throws IllegalStateException once it is detached.
        Activity activity = ((SettingsFragment) target).requireActivity();
        activity.startActivity(new Intent(activity, DialBackgroundChangeActivity.class));
    }

    @Override
    public void execute() {
        // execute and run share one body, so the task works as a PendingAction or as a plain
        // Runnable.
        run();
    }
}
