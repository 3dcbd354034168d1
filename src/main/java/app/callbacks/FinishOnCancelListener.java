/*
 * Behaves like FinishMainOnCancelListener: cancelling the dialog finishes the stored MainActivity,
 * while dismissing it without cancelling does not.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.nineyi.MainActivity;

public final class FinishOnCancelListener implements DialogInterface.OnCancelListener {
    public FinishOnCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    public final MainActivity activity;

    @Override
    public final void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
