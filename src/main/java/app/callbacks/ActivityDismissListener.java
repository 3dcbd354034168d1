/*
 * Dialog dismiss callback that clears both the activity's dialog-showing flag and the popup
 * manager's showing flag, then tells the activity that the dialog is gone.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.nineyi.MainActivity;

public final class ActivityDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;
    public ActivityDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.isDialogShowing = false;
        activity.popupManager.isShowing = false;
        activity.onDialogDismissed();
    }
}
