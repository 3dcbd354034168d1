/*
 * Finishes MainActivity when its dialog is cancelled, for example by the back key or by cancel().
 * A plain dismiss does not trigger it.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.nineyi.MainActivity;

public final class FinishMainOnCancelListener implements DialogInterface.OnCancelListener {

    public FinishMainOnCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    public final MainActivity activity;

    @Override
    public final void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
