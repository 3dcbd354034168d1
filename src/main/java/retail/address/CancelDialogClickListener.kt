/*
 * Dialog button handler that cancels the dialog, whichever button was pressed.
 */
package retail.address

import android.content.DialogInterface

class CancelDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
