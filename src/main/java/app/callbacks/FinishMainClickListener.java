/*
 * A button handler that finishes the given MainActivity on every click. The button index passed in
 * has no effect.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.nineyi.MainActivity;

public final class FinishMainClickListener implements DialogInterface.OnClickListener {
    public FinishMainClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final MainActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
