package dialogs

import android.app.AlertDialog
import android.content.Context
import com.nineyi.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Says a coupon can be used only from its start date; confirm (when shown) goes on, cancel dismisses. */
class CouponStartDialog(private val context: Context, private val startTime: Long, private val showConfirm: Boolean, private val callback: Callback) {
    interface Callback {
        fun dismiss()
        fun getMessage(): String
        fun onConfirm()
    }

    fun show() {
        val start = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date(startTime))
        val builder = AlertDialog.Builder(context).setMessage(context.getString(R.string.coupon_start_dialog_message, callback.getMessage(), start))
            .setNegativeButton(R.string.cancel) { _, _ -> callback.dismiss() }
        if (showConfirm) builder.setPositiveButton(R.string.ok) { _, _ -> callback.onConfirm() }
        builder.show()
    }
}
