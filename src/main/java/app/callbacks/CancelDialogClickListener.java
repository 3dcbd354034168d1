package app.callbacks;

import android.content.DialogInterface;

import com.nineyi.MainActivity;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int token = MainActivity.classToken;
        // Cancel rather than dismiss, so the dialog's cancel and dismiss listeners both run.
        dialog.cancel();
    }
}
