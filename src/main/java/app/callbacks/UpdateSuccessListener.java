/*
 * Starts a flexible in-app update when the fetched info shows an update that is available or
 * already in progress and flexible updates are allowed; otherwise nothing happens.
 */
package app.callbacks;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.nineyi.MainActivity;

public final class UpdateSuccessListener implements OnSuccessListener {
    public final MainActivity activity;
    public UpdateSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        AppUpdateInfo updateInfo = (AppUpdateInfo) result;
        // A developer-triggered update that is already in progress is resumed through the same
        // flow.
        if ((updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                || updateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS)) {
            if (updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                try {
                    // Request code 108 lets the activity's result callback recognise this update
                    // flow, and a send failure is only printed.
                    activity.appUpdateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.FLEXIBLE, activity, 108);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
