/*
 * Observer whose handling is fixed by the type code given at construction, with the target and
 * data cast on each change. Type 0 builds one AlertDialog from the notice message. The notice code
 * then decides whether to show it directly, end the app from it, or hand it to an update observer
 * after a shop-id fetch. Any other type only toggles the fragment's indicator view.
 */
package app.callbacks

import android.app.AlertDialog
import android.view.View
import androidx.lifecycle.Observer
import api.suspend.WebApiClient
import app.ui.extras.ActionCallback
import com.nineyi.MainActivity
import com.nineyi.px.telremex.PxTelreMexFragment
import config.AppConfig

/**
 * The type picks the casts. 0 expects a MainActivity target with AnnouncementNotice data. Any
 * other value expects a PxTelreMexFragment with Boolean data.
 */
class SwitchObserver(
    val target: Any,
    val type: Int
) : Observer<Any> {
    override fun onChanged(data: Any) {
        when (type) {
            0 -> {
                val activity = target as MainActivity
                val noticeData = data as AnnouncementNotice
                val message = noticeData.message
                // The dismiss listener is set once on the shared builder, so every dialog shown
                // from it reports onDialogDismissed when closed.
                val dialogBuilder = AlertDialog.Builder(activity).setMessage(message).setOnDismissListener { activity.onDialogDismissed() }
                // Built for every notice but passed on only to the update observers.
                val actionCallback = ActionCallback(activity)
                val status = noticeData.code
                // Codes 101 and 103 fetch by shop id before anything is shown. 105 finishes on OK
                // or cancel. 201 shows a plain announcement. Any other code shows nothing. A closed
                // dialog, or none, lets the next popup of the queue show.
                if (status != 101) {
                    if (status != 103) {
                        if (status != 105) {
                            if (status == 201) {
                                dialogBuilder
                                    .setPositiveButton(R.string.ok, NoOpClickListener())
                                    .setTitle(R.string.announcement_announce)
                                    .show()
                            } else activity.onDialogDismissed()
                        } else {
                            // Cancelling by back press or outside touch needs its own listener
                            // because it bypasses the OK button; dismiss still fires afterwards.
                            dialogBuilder
                                .setPositiveButton(R.string.ok, FinishMainClickListener(activity))
                                .setOnCancelListener(FinishOnCancelListener(activity))
                                .setTitle(R.string.announcement_closeapp)
                                .show()
                        }
                    } else {
                        // The fetch result goes to ForcedUpdateNoticeObserver, which owns the
                        // builder from here; the subscription is handed to addDisposable.
                        val shopId = AppConfig.getShopId()
                        activity.addDisposable(
                            WebApiClient.fetch(shopId)
                                .subscribeWith(
                                    ForcedUpdateNoticeObserver(
                                        activity,
                                        dialogBuilder,
                                        actionCallback
                                    )
                                )
                        )
                    }
                } else {
                    // Same fetch, but here UpdateNoticeObserver decides what the builder shows.
                    val shopId = AppConfig.getShopId()
                    activity.addDisposable(
                        WebApiClient.fetch(shopId)
                            .subscribeWith(
                                UpdateNoticeObserver(
                                    activity,
                                    dialogBuilder,
                                    actionCallback
                                )
                            )
                    )
                }
            }
            else -> {
                val fragment = target as PxTelreMexFragment
                val show = data as Boolean
                // GONE removes the indicator from the layout rather than only hiding it.
                if (show) {
                    fragment.binding.indicatorView.visibility = View.VISIBLE
                } else {
                    fragment.binding.indicatorView.visibility = View.GONE
                }
            }
        }
    }
}
