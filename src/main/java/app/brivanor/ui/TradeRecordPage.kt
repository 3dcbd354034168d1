package app.brivanor.ui

import android.content.Context

internal class TradeRecordPage(
    private val pageView: LoyaltyPointPageView,
    context: Context
) : LoyaltyPointRefreshLayout(context) {
    /**
     * Refresh goes through the presenter with isRefresh true, as ValidPointPage does.
     */
    override fun onRefresh() {
        pageView.presenter.loadData(true)
    }
}
