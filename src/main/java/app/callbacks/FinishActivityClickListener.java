/*
 * A button handler that finishes the activity in the shared ActivityHolder, whichever button was
 * pressed. The holder's final field fixes that activity.
 */
package app.callbacks;

import android.content.DialogInterface;

public final class FinishActivityClickListener implements DialogInterface.OnClickListener {
    public FinishActivityClickListener(ActivityHolder holder) {
        this.holder = holder;
    }

    public final ActivityHolder holder;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.holder.activity.finish();
    }
}
