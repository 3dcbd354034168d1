package app.callbacks;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.nineyi.MainActivity;

import os.PermissionFailure;
import permission.PermissionManager;
import permission.PermissionRequest;
import permission.PermissionResult;

public final class PermissionRequestCallback implements PermissionManager.PermissionCallback {
    public final MainActivity activity;
    public PermissionRequestCallback(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Only completion is acted on, and the other hooks do nothing. It records that the permission
     * was requested, then shows the next popup.
     */
    @Override
    public void onComplete() {
        SharedPreferences.Editor editor = activity.appPrefs.preferences.edit();
        editor.putBoolean("com.nineyi.reuqest.post.notification.permission", true);
        editor.apply();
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

    }

    @Override
    public void onSkip() {

    }

    @Override
    public void onFailure(@NonNull PermissionFailure permissionException) {

    }
}
