/*
 * Lets the view request loads, report a chosen card code and report tab changes.
 */
package app.brivanor.ui

interface LoyaltyPointPresenter {
    fun loadData(isRefresh: Boolean)
    fun onCardSelected(cardCode: String)
    fun onTabSelected(position: Int)
}
