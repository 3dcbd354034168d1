/*
 * Shows a popup ad when the event arrives. It first records the ad id, the show time and one fewer
 * remaining show in preferences, then passes the wrapper to a PopupAd dialog as an argument.
 */
package app.callbacks

import android.os.Bundle
import androidx.lifecycle.Observer
import com.nineyi.MainActivity
import com.nineyi.popupad.PopupAd
import preference.PopupAdPreferences

class PopupAdShowObserver(private val activity: MainActivity) : Observer<Any> {
    override fun onChanged(value: Any) {
        val event = value as PopupAdEvent
        val prefs = PopupAdPreferences.from(activity)
        prefs.lastShowAdId = event.wrapper.adId
        // commit writes synchronously, so the time is stored before the dialog appears.
        prefs.sharedPreferences.value.edit()
            .putLong("com.nineyi.shareprefs.popup.ad.last.show.time", System.currentTimeMillis())
            .commit()
        prefs.remainingShowCount = prefs.remainingShowCount - 1

        val bundle = Bundle()
        bundle.putParcelable("arg_popup_ad_data", event.wrapper)
        val ad = PopupAd()
        ad.arguments = bundle
        activity.popupAd = ad
        ad.listener = PopupAdListener(activity)
        activity.popupAd?.show(activity.supportFragmentManager, "")
    }
}
