package dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.callbacks.SearchStrings

object AlertDialogs {
    /** A titled message with an OK button that runs the listener. */
    fun showAlert(context: Context, title: String, message: String, listener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(SearchStrings.ok, listener).show()
    }
}
