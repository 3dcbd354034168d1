/*
 * Shows alert dialogs whose single button uses the app's OK string and runs the caller's listener.
 */
package app.alert

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.nineyi.R

/** Shows a titled message with one confirm button. */
object AlertHelper {
    @JvmStatic
    fun show(activity: Activity?, title: String, message: String, onConfirm: DialogInterface.OnClickListener) {
        // With a null activity nothing is shown, and onConfirm is never called.
        if (activity == null) return
        AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton(R.string.ok, onConfirm).show()
    }

    /** A message with one confirm button. */
    @JvmStatic
    fun showMessage(context: Context, message: String?, onConfirm: DialogInterface.OnClickListener?) {
        // Unlike show, this has no null guard and no title; both message and onConfirm may be
        // null.
        AlertDialog.Builder(context).setMessage(message).setPositiveButton(R.string.ok, onConfirm).show()
    }
}
