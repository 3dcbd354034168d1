/*
 * Single click listener whose action is fixed by the type code given at construction. The target
 * is cast only inside onClick, so a mismatched target fails with ClassCastException at click time,
 * not when the listener is built.
 */
package app.callbacks

import android.view.View
import androidx.core.content.ContextCompat
import com.nineyi.ContentFragmentHolderActivity
import com.nineyi.brivanor.linebind.LineBindingPrivacyDialog
import brivanor.viewholder.BrivaNorViewHolder
import router.Routes
import theme.ThemeHelper

/**
 * The type picks the target. 0 is a ContentFragmentHolderActivity, 1 a LineBindingPrivacyDialog,
 * and anything else a BrivaNorViewHolder.
 */
class ClickDispatcher(
    val target: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val activity = target as ContentFragmentHolderActivity
                // Goes back through the dispatcher so registered back callbacks run before the
                // default handling.
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                val dialog = target as LineBindingPrivacyDialog
                val agree = dialog.agreeCheckBox
                val textView = dialog.positiveBtn
                // Ties the positive button to the checkbox: checked restores clickability and the
                // themed style, while unchecked blocks clicks and paints the disabled background
                // with white text.
                if (agree.isChecked) {
                    textView.isClickable = true
                    ThemeHelper.getInstance().applyButtonStyle(textView)
                } else {
                    textView.isClickable = false
                    textView.background = ContextCompat.getDrawable(
                        textView.context,
                        R.drawable.btn_disable_line_bind_positive_btn
                    )
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.white))
                }
            }
            else -> {
                val viewHolder = target as BrivaNorViewHolder
                // Opens the route named by this string from the holder's context, passing no extra
                // arguments.
                Routes.of("com.nineyi.base.router.args.StampPointPageWebFragment").navigate(viewHolder.context, null)
            }
        }
    }
}
