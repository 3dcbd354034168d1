/*
 * A button handler that cancels its dialog, so any cancel listener fires before the dismiss
 * listeners.
 */
package app.callbacks;

import android.content.DialogInterface;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
