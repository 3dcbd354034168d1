/*
 * A pull-to-refresh on the valid points page asks the presenter to reload with isRefresh true.
 */
package app.brivanor.ui

import android.content.Context

internal class ValidPointPage(
    private val pageView: LoyaltyPointPageView,
    context: Context
) : LoyaltyPointRefreshLayout(context) {
    override fun onRefresh() {
        pageView.presenter.loadData(true)
    }
}
