/*
 * A button handler that forwards every click to MainActivity.handleDialogConfirm, which keeps the
 * confirm logic in the activity.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.nineyi.MainActivity;

public final class MainCallbackClickListener implements DialogInterface.OnClickListener {
    public MainCallbackClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final MainActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.handleDialogConfirm();
    }
}
