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

    /** A titled message with an OK button that runs the listener, and a second button if given. */
    @JvmStatic
    fun showMessageDialog(context: Context, title: String, message: String, listener: DialogInterface.OnClickListener, cancel: DialogInterface.OnClickListener?) {
        val builder = AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(SearchStrings.ok, listener)
        cancel?.let { builder.setNegativeButton(SearchStrings.cancel, it) }
        builder.show()
    }

    /** A failure with Cancel and Retry. */
    @JvmStatic
    fun showRetryDialog(context: Context, message: String, cancel: DialogInterface.OnClickListener, retry: DialogInterface.OnClickListener) {
        AlertDialog.Builder(context).setMessage(message).setNegativeButton(SearchStrings.cancel, cancel)
            .setPositiveButton(loginmain.R.string.login_retry, retry).show()
    }

    /** A question with OK, which runs the listener, and Cancel. */
    @JvmStatic
    fun showConfirmDialog(context: Context, message: String, listener: DialogInterface.OnClickListener) = showDialog(context, message, listener)

    /** A message with two named buttons. */
    @JvmStatic
    fun showDialog(
        context: Context, message: String, cancelable: Boolean, positive: String, positiveListener: DialogInterface.OnClickListener,
        negative: String, negativeListener: DialogInterface.OnClickListener,
    ) {
        AlertDialog.Builder(context).setMessage(message).setCancelable(cancelable).setPositiveButton(positive, positiveListener)
            .setNegativeButton(negative, negativeListener).show()
    }

    /** An error with its title, if any, and an OK button that runs the listener, if any. */
    @JvmStatic
    fun showErrorDialog(context: Context, title: String? = null, message: String, listener: DialogInterface.OnClickListener? = null) {
        AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(SearchStrings.ok, listener).show()
    }
}
