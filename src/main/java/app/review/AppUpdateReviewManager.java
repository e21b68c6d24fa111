package app.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * The review and update prompt, through Play In-App Review and App Update: start asks for a review
 * and offers an available update; resume carries on an update that was already started.
 */
public final class AppUpdateReviewManager {
    public final Context context;
    /**
     * This flag is set on the first start() and never cleared, so later starts only check for
     * updates.
     */
    public boolean reviewRequested;

    public AppUpdateReviewManager(Context context) {
        this.context = context;
    }

    public void start(Activity activity) {
        try {
            // The flag is set before the request is made, so a failed or unanswered review request
            // is not tried again on this instance.
            if (!reviewRequested) {
                reviewRequested = true;
                ReviewManager reviewManager = ReviewManagerFactory.create(context);
                // A listener bound to the activity is removed when the activity stops, so a late
                // answer does not launch a flow on a screen that has gone.
                reviewManager.requestReviewFlow().addOnSuccessListener(activity,
                        info -> reviewManager.launchReviewFlow(activity, info));
            }
            AppUpdateManager updateManager = AppUpdateManagerFactory.create(context);
            updateManager.getAppUpdateInfo().addOnSuccessListener(activity, info -> {
                // Only a flexible update is offered here, and only when Play allows that type. The
                // immediate flow is used only in resume().
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    updateManager.startUpdateFlow(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE));
                }
            });
        } catch (RuntimeException noPlayServices) {
            // Without the Play services there is nothing to ask.
        }
    }

    public void resume(Activity activity) {
        try {
            AppUpdateManager updateManager = AppUpdateManagerFactory.create(context);
            updateManager.getAppUpdateInfo().addOnSuccessListener(activity, info -> {
                // This carries on an update that was already started. It uses IMMEDIATE, so the
                // user goes straight back into it.
                if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    updateManager.startUpdateFlow(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE));
                }
            });
        } catch (RuntimeException noPlayServices) {
            // Without the Play services there is nothing to resume.
        }
    }
}
