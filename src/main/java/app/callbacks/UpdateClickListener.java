/*
 * Dialog button handler for an update prompt. When logged in, it runs the given callback.
 * Otherwise, for the current app with in-app update enabled, it checks for a Play update. In every
 * other case it opens the store page for appId.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.nineyi.MainActivity;

import app.ui.extras.ActionCallback;

import config.AppConfig;
import kotlin.reflect.KProperty;
import settings.AppSettings;

public final class UpdateClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final Boolean isLoggedIn;
    public final ActionCallback callback;
    public final String appId;
    public UpdateClickListener(MainActivity activity, Boolean isLoggedIn, ActionCallback callback, String appId) {
        this.activity = activity;
        this.isLoggedIn = isLoggedIn;
        this.callback = callback;
        this.appId = appId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (isLoggedIn) {
            callback.run();
        } else {
            // In-app update is possible only for the running package, so any other appId goes
            // straight to the store page.
            String currentAppId = AppConfig.getAppPackageName();
            if (appId.equals(currentAppId)) {
                AppSettings settings = AppConfig.getSettings();
                // Index 3 picks the property object that the in-app update delegate expects in
                // getValue.
                KProperty<Object> property = AppSettings.delegatedProperties[3];
                // In-app update is only used when enabled in the app settings
                if ((Boolean) settings.inAppUpdateDelegate.getValue(settings, property)) {
                    activity.appUpdateManager.getAppUpdateInfo()
                            .addOnSuccessListener(new UpdateSuccessListener(activity))
                            .addOnFailureListener(new UpdateFailureListener());
                    // Returning here skips the store intent, even if the update check fails later.
                    return;
                }
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + appId));
            activity.startActivity(intent);
        }
    }
}
