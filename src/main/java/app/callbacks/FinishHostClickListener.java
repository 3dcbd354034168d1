/*
 * Finishes the holder's activity on any button click. It behaves exactly like
 * FinishActivityClickListener and reads the same final field.
 */
package app.callbacks;

import android.content.DialogInterface;

public final class FinishHostClickListener implements DialogInterface.OnClickListener {
    public FinishHostClickListener(ActivityHolder holder) {
        this.holder = holder;
    }

    public final ActivityHolder holder;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.holder.activity.finish();
    }
}
