/*
 * Declares the display operations a presenter drives on the loyalty point screen: progress, empty
 * and error states, the member card, swap and coupon controls, point totals and expiry, and the
 * two lists. Trade records arrive as a first page through showTradeRecords and as later pages
 * through appendTradeRecords, each with the total count.
 */
package app.brivanor.ui

import androidx.annotation.StringRes
import com.nineyi.data.model.gson.NineyiDate
import com.nineyi.data.model.brivanor.LoyaltyPointInfo
import java.math.BigDecimal

interface LoyaltyPointView {
    fun showProgressBar()
    fun hideProgressBar()
    fun showEmptyView(isNotLogin: Boolean)
    fun setupPages()
    fun showMemberCard(card: MemberCardWrapper, showSwitchIcon: Boolean)
    fun hideMemberCard()
    fun showSwapButton()
    fun hideSwapGroup()
    fun showTotalPoint(totalPoint: BigDecimal)
    fun showEarliestPoint(point: BigDecimal?)
    fun showEarliestDate(date: NineyiDate?)
    fun showCouponButton()
    fun hideCouponButton()
    fun showTradeRecords(totalCount: Int, data: List<TransactionInfoWrapper>)
    fun showValidPoints(data: List<LoyaltyPointInfo>)
    fun hideRefreshing()
    fun appendTradeRecords(totalCount: Int, data: List<TransactionInfoWrapper>)
    fun showSwitchCardSheet(cardList: List<MemberCardWrapper>)
    fun showErrorDialog(@StringRes message: Int)
}
