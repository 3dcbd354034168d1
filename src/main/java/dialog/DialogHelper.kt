package dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.callbacks.SearchStrings

/** Plain alert dialogs. */
object DialogHelper {
    /** A message with an OK button that runs the listener, if any. */
    @JvmStatic
    fun showMessage(context: Context, message: String, listener: DialogInterface.OnClickListener?) {
        AlertDialog.Builder(context).setMessage(message).setPositiveButton(SearchStrings.ok, listener).show()
    }

    /** A question with OK, which runs the listener, and Cancel. */
    @JvmStatic
    fun showDialog(context: Context, message: String, listener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(context).setMessage(message).setPositiveButton(SearchStrings.ok, listener)
            .setNegativeButton(SearchStrings.cancel, null).show()
    }

    /** A message with two named buttons. */
    @JvmStatic
    fun showDialog(
        context: Context, message: String, cancelable: Boolean, positive: String, positiveListener: DialogInterface.OnClickListener,
        negative: String, negativeListener: DialogInterface.OnClickListener,
    ) {
        AlertDialog.Builder(context).setMessage(message).setCancelable(cancelable).setPositiveButton(positive, positiveListener)
            .setNegativeButton(negative, negativeListener).show()
    }
}
