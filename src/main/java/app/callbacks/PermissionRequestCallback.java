/*
 * Callback for the notification permission request. It records that the request was made and moves
 * the popup queue on, and when the permission is granted it starts a background profile switch.
 */
package app.callbacks;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import io.reactivex.schedulers.Schedulers;

import com.nineyi.MainActivity;

import permission.PermissionFailure;
import permission.PermissionManager;
import permission.PermissionRequest;
import permission.PermissionResult;

public final class PermissionRequestCallback implements PermissionManager.PermissionCallback {
    public final MainActivity activity;
    public PermissionRequestCallback(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * A granted permission turns the shop's push profiles on. Completion records that the
     * permission was requested, then shows the next popup; the other hooks do nothing.
     */
    @Override
    public void onComplete() {
        SharedPreferences.Editor editor = activity.appPrefs.preferences.edit();
        // The flag is set in onComplete without checking the result.
        editor.putBoolean("com.nineyi.reuqest.post.notification.permission", true);
        editor.apply();
        // Lets the next queued popup show once this request is done.
        activity.popupManager.showNext();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onRequest(@NonNull PermissionRequest request) {

    }

    @Override
    public void onResult(@NonNull PermissionResult result) {
        // Runs on the io scheduler with both success and error ignored, and the subscription is
        // handed to the activity through addDisposable.
        if (result.isGranted()) activity.addDisposable(activity.switchPushProfiles(0, 0).subscribeOn(Schedulers.io()).subscribe(code -> { }, error -> { }));

    }

    @Override
    public void onSkip() {

    }

    @Override
    public void onFailure(@NonNull PermissionFailure permissionException) {

    }
}
