/*
 * Shows the dialog at once; a null onOk still lets the OK button close it.
 */
package alert

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** A message with an OK button. */
object AlertDialogHelper {
    @JvmStatic
    fun show(context: Context, message: String, onOk: DialogInterface.OnClickListener?) {
        AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, onOk).show()
    }
}
