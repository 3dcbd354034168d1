package wallet.ui

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.nineyi.R

/** A message with an OK button that runs onPositiveClick. */
fun Activity.showAlertDialog(message: String, onPositiveClick: () -> Unit) {
    AlertDialog.Builder(this).setMessage(message).setPositiveButton(R.string.ok) { _, _ -> onPositiveClick() }.show()
}
