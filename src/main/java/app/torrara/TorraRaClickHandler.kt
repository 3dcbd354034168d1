/*
 * Click listener that casts its target to LoadingHost and runs a fixed sequence of refresh, reset
 * and UI calls on it, ending by passing the clicked view to onCouponClicked.
 */
package app.torrara

import android.view.View
import torrara.LoadingHost
import torrara.ViewClickListener

public class TorraRaClickHandler() : ViewClickListener
{
    @JvmField
    public var target: Any? = null

    override fun onClick(v: View)
    {
        // The target must already hold a LoadingHost when a click arrives; if it is null or of
        // another type, this cast throws.
        val view = target as LoadingHost
        view.showTorraRa(view.torraRaView)
        view.setSelectionEnabled(true)
        view.setRefreshing(true)
        view.refreshCoupons()
        view.pending = false
        view.loadCoupons()
        view.clearFilters()
        view.setLoadingVisible(true)
        view.updateTabs()
        view.notifyDataChanged()
        view.dismissDialog()
        view.scrollToTop()
        view.resetState()
        view.onCouponClicked(v)
    }
}
