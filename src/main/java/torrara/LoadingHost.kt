package torrara

import android.view.View

/** The screen that a click on its TorraRa view reloads (the coupon list). */
interface LoadingHost {
    val torraRaView: View
    var pending: Boolean

    fun showTorraRa(view: View)
    fun setSelectionEnabled(enabled: Boolean)
    fun setRefreshing(refreshing: Boolean)
    fun refreshCoupons()
    fun loadCoupons()
    fun clearFilters()
    fun setLoadingVisible(visible: Boolean)
    fun updateTabs()
    fun notifyDataChanged()
    fun dismissDialog()
    fun scrollToTop()
    fun resetState()
    fun onCouponClicked(v: View)
}
