package com.nineyi.main

import android.app.AlertDialog
import app.callbacks.ActivityHolder
import app.callbacks.AppEnableStatusToShopStatusMapper
import app.callbacks.DialogHolder
import app.callbacks.FinishHostClickListener
import app.callbacks.FinishMainOnCancelListener
import app.callbacks.ForceLogoutObserver
import app.callbacks.MainCallbackClickListener
import app.callbacks.ShopStatusMapper
import app.callbacks.SwitchObserver
import app.callbacks.UpdateClickListener
import app.error.ErrorHandler
import app.ui.extras.ActionCallback
import api.suspend.WebApiClient
import com.nineyi.MainActivity
import com.nineyi.R
import com.nineyi.data.model.shopapp.ShopStatus
import config.AppConfig

/** The main screen's notices: the shop's announcement, its app switch and app update messages. */
object MainNotices {
    /** Observes the notices; the popup queue's first popups ask the shop for its announcement and app switch. */
    fun start(activity: MainActivity) {
        activity.announcement.observe(activity, SwitchObserver(activity, 0))
        activity.forceLogout.observe(activity, ForceLogoutObserver(activity))
        activity.popupManager.add { activity.addDisposable(
            WebApiClient.announcement(AppConfig.getShopId()).toList()
                .subscribe({ if (it.isEmpty()) activity.onDialogDismissed() else { activity.announcement.value = it[0] } }, { ErrorHandler.handleError(it); activity.onDialogDismissed() })
        ) }
        activity.popupManager.add { activity.addDisposable(
            WebApiClient.appEnableStatus().map(ShopStatusMapper(AppEnableStatusToShopStatusMapper))
                .subscribe({ if (!(it as ShopStatus).IsEnable) showSwitchedOff(activity) else activity.onDialogDismissed() }, { ErrorHandler.handleError(it); activity.onDialogDismissed() })
        ) }
    }

    /** The app is switched off: its dialog closes the app. */
    private fun showSwitchedOff(activity: MainActivity) {
        DialogHolder().dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.announcement_closeapp)
            .setPositiveButton(R.string.ok, FinishHostClickListener(ActivityHolder(activity)))
            .setOnCancelListener(FinishMainOnCancelListener(activity))
            .show()
    }

    /** An update message: Update goes to the update; a forced one closes the app when cancelled. */
    fun showUpdate(activity: MainActivity, message: String, flag: Boolean, builder: AlertDialog.Builder, listener: ActionCallback, forced: Boolean) {
        builder.setMessage(message)
            .setTitle(R.string.announcement_update)
            .setPositiveButton(R.string.update, UpdateClickListener(activity, flag, listener, AppConfig.getAppPackageName()))
        if (forced) builder.setOnCancelListener(FinishMainOnCancelListener(activity))
        else builder.setNegativeButton(R.string.cancel, MainCallbackClickListener(activity))
        builder.show()
    }
}
