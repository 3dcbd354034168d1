package snackbar

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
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

    @JvmStatic
    fun show(activity: Activity, text: CharSequence) = showText(activity, text)

    /** A message from a view's context. */
    @JvmStatic
    fun showMessage(context: Context, message: String?) = show(context, message.orEmpty())

    /** From a view's context: the activity it wraps. */
    @JvmStatic
    fun show(context: Context, text: CharSequence) =
        showText(generateSequence(context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<Activity>().first(), text)

    /** A server's display code, shown as it is. */
    @JvmStatic
    fun showDisplayCode(activity: Activity, displayCode: String) = showText(activity, displayCode)
}
