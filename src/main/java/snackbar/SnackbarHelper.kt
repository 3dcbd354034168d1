package snackbar

import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.Snackbar

/** Short messages at the bottom of an activity's content. */
object SnackbarHelper {
    @JvmStatic
    fun showMessage(activity: Activity, message: String?) = showText(activity, message.orEmpty())

    @JvmStatic
    fun showText(activity: Activity, text: CharSequence) {
        Snackbar.make(activity.findViewById<View>(android.R.id.content)!!, text, Snackbar.LENGTH_LONG).show()
    }
}
