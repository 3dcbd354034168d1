/*
 * Registers the main activity's observers for popup-ad, notification, screenshot, blur and
 * e-coupon events, then queues three steps on the activity's PopupManager and starts the first
 * one. The steps run in this order: the CMS header's popup ad, the notification permission
 * request, and the first-download e-coupons. Each step either sets an event value for one of the
 * registered observers or calls showNext itself to move on. Preference flags stored under the two
 * constants keep the permission request and the screenshot detector from coming back. onScreenshot
 * and onScreenshotRequestDeclined are entry points called from elsewhere in the app.
 */
package com.nineyi.main

import androidx.lifecycle.Observer
import api.suspend.WebApiClient
import app.callbacks.BlurNotifyObserver
import app.callbacks.CmsHeaderToPopupAdMapper
import app.callbacks.ECouponDialogObserver
import app.callbacks.LoadingViewVisibilityAction
import app.callbacks.PopupAdEvent
import app.callbacks.PopupAdMapper
import app.callbacks.PopupAdShowObserver
import app.callbacks.PopupAdSkipAction
import app.callbacks.PostNotificationEvent
import app.callbacks.PostNotificationObserver
import app.callbacks.ScreenshotDialogObserver
import app.callbacks.ScreenshotEvent
import com.nineyi.MainActivity
import com.nineyi.popupad.PopupAdWrapper
import config.AppConfig
import androidx.lifecycle.lifecycleScope
import api.CouponApiClient
import com.nineyi.base.router.LoginInterceptor
import kotlinx.coroutines.launch
import shophome.ShopHomeDialogEvent

/**
 * The main screen's popup queue: the CMS header's popup ad, then the notification permission
 * (asked once); and the screenshot prompt when a screenshot is taken.
 */
object MainPopups {
    const val NOTIFICATION_REQUESTED = "com.nineyi.reuqest.post.notification.permission"
    const val SCREENSHOT_DECLINED = "com.nineyi.screenshot.request.declined"

    /**
     * The order of the add calls is the order in which the popups appear. Only the first step runs
     * here; each later step waits for another showNext.
     */
    fun start(activity: MainActivity) {
        activity.popupAdEvent.observe(activity, PopupAdShowObserver(activity))
        activity.postNotificationEvent.observe(activity, PostNotificationObserver(activity))
        activity.screenshotEvent.observe(activity, ScreenshotDialogObserver(activity))
        @Suppress("UNCHECKED_CAST")
        activity.blurNotifyEvent.observe(activity, BlurNotifyObserver(activity) as Observer<Any>)
        // The first step is queued here, so the popup ad comes before the permission request.
        activity.popupManager.add { showPopupAd(activity) }
        activity.popupManager.add {
            // With the flag set, this step shows nothing and passes straight to the next one.
            // Otherwise the new event goes to PostNotificationObserver.
            if (activity.appPrefs.preferences.getBoolean(NOTIFICATION_REQUESTED, false)) activity.popupManager.showNext()
            else activity.postNotificationEvent.value = PostNotificationEvent()
        }
        activity.eCouponDialogEvent.observe(activity, ECouponDialogObserver(activity))
        activity.popupManager.add { showFirstDownloadECoupons(activity) }
        // This starts the queue. Afterwards isShowing stays true until a showNext finds the queue
        // empty.
        activity.popupManager.showNext()
        // The detector is registered only while the member has not declined.
        // onScreenshotRequestDeclined sets that flag, so declining takes effect from the next
        // start.
        if (!activity.appPrefs.preferences.getBoolean(SCREENSHOT_DECLINED, false)) activity.screenshotDetector.register()
    }

    /** The popup ad from the CMS header; with none, the next popup. */
    private fun showPopupAd(activity: MainActivity) {
        // The loading view stays visible while the CMS header is fetched. Both the success path
        // and the error path hide it again.
        LoadingViewVisibilityAction(activity).invoke(true)
        // The subscription is handed to the activity through addDisposable rather than being kept
        // here.
        activity.addDisposable(
            WebApiClient.cmsHeader(AppConfig.getShopId()).map(PopupAdMapper(CmsHeaderToPopupAdMapper))
                .subscribe({
                    LoadingViewVisibilityAction(activity).invoke(false)
                    val ad = it as PopupAdWrapper
                    // An empty ad is skipped through PopupAdSkipAction instead of posting an
                    // event, so the queue moves on without a dialog.
                    if (ad.isEmpty) PopupAdSkipAction(activity).invoke() else activity.popupAdEvent.value = PopupAdEvent(ad)
                }, {
                    LoadingViewVisibilityAction(activity).invoke(false)
                    // A failed request is treated like an empty ad, so the queue does not stop at
                    // this step.
                    PopupAdSkipAction(activity).invoke()
                })
        )
    }

    /** A screenshot: detection stops until the prompt is answered. */
    fun onScreenshot(activity: MainActivity) {
        // Cancelling the current detection job keeps further screenshots from being reported while
        // the prompt is open. With no job (null), nothing is cancelled.
        activity.screenshotDetector.detectJob?.cancel()
        // LiveData's value setter must run on the main thread, and the detector may call this from
        // another thread.
        activity.runOnUiThread { activity.screenshotEvent.value = ScreenshotEvent() }
    }

    /**
     * apply writes the flag asynchronously. start reads it the next time it runs.
     */
    fun onScreenshotRequestDeclined(activity: MainActivity) =
        activity.appPrefs.preferences.edit().putBoolean(SCREENSHOT_DECLINED, true).apply()

    /**
     * The shop's first-download e-coupons, once: logged out, the dialog to log in for them; logged
     * in, the coupons' dialog. With none (or no answer), the next popup.
     */
    private fun showFirstDownloadECoupons(activity: MainActivity) {
        val prefs = activity.appPrefs.preferences
        val loggedIn = LoginInterceptor.isLoggedIn(activity)
        // Logged-in and logged-out states use separate flag keys, so showing one dialog does not
        // suppress the other.
        val shown = if (loggedIn) "com.ecoupon.is.firstdownload.dialog.showed" else "com.ecoupon.is.firstdownload.v2.dialog.showed"
        if (prefs.getBoolean(shown, false)) return activity.popupManager.showNext()
        activity.lifecycleScope.launch {
            // A failed request becomes an empty list and passes to the next popup, just as when
            // there are no coupons.
            val coupons = runCatching { CouponApiClient.getFirstDownloadECouponList(AppConfig.getShopId()) }.getOrNull().orEmpty()
            when {
                coupons.isEmpty() -> activity.popupManager.showNext()
                // The logged-in dialog gets the first coupon and the total count; for example,
                // three coupons give the first one and 3.
                loggedIn -> activity.eCouponDialogEvent.value = ShopHomeDialogEvent.FirstDownloadECoupon(coupons.first(), coupons.size)
                else -> activity.eCouponDialogEvent.value = ShopHomeDialogEvent.FirstDownloadV2
            }
        }
    }
}
