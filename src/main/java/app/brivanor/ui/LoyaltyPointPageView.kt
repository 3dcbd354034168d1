/*
 * Renders the loyalty point screen for a presenter: the presenter pushes totals, the earliest
 * expiring points and date, the member card, buttons, dialogs and both lists into this
 * LoyaltyPointView. setupPages must run first, since it builds the trade record page, the valid
 * point page and their adapters; until then the list methods do nothing because those fields stay
 * null. Pull-to-refresh and a card pick call back into presenter, which must be assigned before
 * either fires. Trade records collect in one shared list that each first page replaces and each
 * later page extends.
 */
package app.brivanor.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.callbacks.AppContextHolder
import app.R
import base.R as BaseR
import com.nineyi.base.views.custom.IconTextView
import com.nineyi.base.views.toolbartab.SlidingTabLayout
import com.nineyi.data.model.gson.NineyiDate
import com.nineyi.data.model.brivanor.LoyaltyPointInfo
import com.nineyi.brivanor.v2.loyaltypoint.MemberLoyaltyPointFragment
import com.nineyi.brivanor.v2.loyaltypoint.switchcard.SwitchCardBottomSheet
import com.squareup.picasso.Callback
import date.DateFormatter
import dialog.DialogHelper
import global.AppGlobals
import paging.LoadMoreListener
import recycler.LoadMoreScrollListener
import theme.ThemeHelper
import app.ui.extras.ImageLoader
import app.ui.extras.PointFormatter as NumberFormatter
import java.math.BigDecimal

/**
 * view is the inflated screen that every widget is looked up in, fragment supplies the activity
 * for navigation, and scrollListener is the paging callback used by the record list's scroll
 * listener and reset on each first page.
 */
internal class LoyaltyPointPageView(val view: View, val fragment: MemberLoyaltyPointFragment, private val scrollListener: LoadMoreListener) :
    LoyaltyPointView {

    /**
     * lateinit, so reading it before assignment throws; it must be set before any refresh or card
     * pick reaches it.
     */
    lateinit var presenter: LoyaltyPointPresenter
    /**
     * These four stay null until setupPages; the list methods reach them through ?. and skip
     * silently before that.
     */
    private var recordAdapter: LoyaltyPointTransactionAdapter? = null
    private var validAdapter: LoyaltyPointAdapter? = null
    private var recordPage: TradeRecordPage? = null
    private var validPage: ValidPointPage? = null
    /**
     * Holds the last sheet built by showSwitchCardSheet; it is public, and nothing in this class
     * shows it.
     */
    var switchCardSheet: SwitchCardBottomSheet? = null
    private val totalPointText: TextView = view.findViewById(R.id.total_member_loyalty_point)
    private val earliestPointText: TextView = view.findViewById(R.id.earliest_expiration_point)
    private val earliestDateText: TextView = view.findViewById(R.id.earliest_expire_date)
    private val emptyImage: ImageView = view.findViewById(R.id.member_loyalty_point_empty_image)
    private val emptyText: TextView = view.findViewById(R.id.member_loyalty_point_empty_text)
    /**
     * Backing list for the record adapter, replaced by showTradeRecords and extended by
     * appendTradeRecords; once all records are loaded it ends with one footer sentinel row.
     */
    private val records = ArrayList<TransactionInfoWrapper>()
    private val recordLayout: LinearLayout = view.findViewById(R.id.member_loyalty_point_recoding_layout)
    private val couponButton: Button = view.findViewById(R.id.member_loyalty_point_coupon_btn)
    private val swapGroup: Group = view.findViewById(R.id.member_loyalty_point_swap_group)
    private val progressBar: ProgressBar = view.findViewById(R.id.progressbar)

    override fun showProgressBar() {
        progressBar.visibility = View.VISIBLE
        // The raised Z makes the bar draw above sibling views such as the pager.
        progressBar.translationZ = 10f
    }

    override fun hideProgressBar() {
        progressBar.visibility = View.GONE
    }

    override fun showEmptyView(isNotLogin: Boolean) {
        emptyImage.visibility = View.VISIBLE
        // INVISIBLE, not GONE, so the record area keeps its space in the layout.
        recordLayout.visibility = View.INVISIBLE
        // The empty text shows only for a logged-out user; a logged-in user with no data sees just
        // the image.
        if (isNotLogin) {
            emptyText.visibility = View.VISIBLE
        } else {
            emptyText.visibility = View.GONE
        }
    }

    override fun setupPages() {
        recordLayout.visibility = View.VISIBLE

        val pagerAdapter = LoyaltyPointPagerAdapter()

        // The record page is added first and the valid page second; the tab content descriptions
        // below rely on that order.
        TradeRecordPage(this, view.context).apply {
            emptyView.setEmptyWording(view.context.getString(R.string.member_loyalty_point_transaction_empty))
            recordAdapter = LoyaltyPointTransactionAdapter().also {
                it.orderClickListener = TradeDetailOpener(this@LoyaltyPointPageView)
            }
            recyclerView.run {
                layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
                addItemDecoration(ItemSpacingDecoration())
                adapter = recordAdapter
                // Only the record list pages; the valid point list gets no load-more listener.
                setOnScrollListener(LoadMoreScrollListener(this@LoyaltyPointPageView.scrollListener))
            }
            recordPage = this
        }.also { pagerAdapter.pageViews.add(it) }
        pagerAdapter.notifyDataSetChanged()

        ValidPointPage(this, view.context).apply {
            emptyView.setEmptyWording(view.context.getString(R.string.member_loyalty_point_valid_point_empty))
            validAdapter = LoyaltyPointAdapter()
            recyclerView.run {
                layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
                addItemDecoration(ItemSpacingDecoration())
                adapter = validAdapter
            }

            validPage = this
        }.also { pagerAdapter.pageViews.add(it) }
        pagerAdapter.notifyDataSetChanged()

        view.findViewById<ViewPager>(R.id.member_loyalty_point_viewpager).apply {
            adapter = pagerAdapter
        }.also { viewPager ->
            view.findViewById<SlidingTabLayout>(R.id.member_loyalty_point_tabs).apply {
                setViewPager(viewPager)
            }.let(SlidingTabLayout::getIndicaterTabLayout).run {
                // Children 0 and 1 of the indicator layout are the two tabs, in the order the
                // pages were added.
                getChildAt(0).contentDescription = AppContextHolder.context.getString(BaseR.string.content_des_loyalty_point_record_tab)
                getChildAt(1).contentDescription = AppContextHolder.context.getString(BaseR.string.content_des_loyalty_point_available_tab)
            }
        }
    }

    override fun showMemberCard(card: MemberCardWrapper, showSwitchIcon: Boolean) {
        val cardLayout = view.findViewById<ConstraintLayout>(R.id.member_card_layout)
        cardLayout.visibility = View.VISIBLE
        val cardImage = view.findViewById<ImageView>(R.id.card_img)
        val cardInfo = view.findViewById<TextView>(R.id.card_info)
        val iconDown = view.findViewById<IconTextView>(R.id.icon_down)
        // The default card drawable is the placeholder, and onError sets it again so a failed load
        // still shows it.
        ImageLoader.with(view.context).load(card.imageUrl, cardImage, R.drawable.default_member_card, object : Callback {
            override fun onSuccess() {}
            override fun onError(e: Exception) {
                val errorDrawable = ContextCompat.getDrawable(
                    view.context,
                    R.drawable.default_member_card
                )
                cardImage.setImageDrawable(errorDrawable)
            }
        })
        // Example: title Gold and code 123 give "Gold 123".
        cardInfo.text = "${card.title} ${card.code}"

        if (showSwitchIcon) {
            iconDown.visibility = View.VISIBLE
            // The tap listener is set only when switching is offered; otherwise it is cleared so a
            // tap does nothing.
            cardLayout.setOnClickListener(NavigationClickListener(this, 0))
        } else {
            iconDown.visibility = View.GONE
            cardLayout.setOnClickListener(null)
        }
    }

    override fun hideMemberCard() {
        view.findViewById<ConstraintLayout>(R.id.member_card_layout).visibility = View.GONE
    }

    override fun showSwapButton() {
        swapGroup.visibility = View.VISIBLE

        view.findViewById<ConstraintLayout>(R.id.member_loyalty_point_swap_layout).run {
            // Background and text colors come from the theme, so the swap control matches other
            // themed buttons.
            val style = ThemeHelper.getInstance()
            background = style.getButtonBackground(view.context)
            setOnClickListener(MultiActionClickListener(this@LoyaltyPointPageView, 0))
        }
        view.findViewById<IconTextView>(R.id.member_loyalty_point_swap_icon).run {
            setTextColor(ThemeHelper.getInstance().getButtonTextColor())
        }
        view.findViewById<TextView>(R.id.member_loyalty_point_swap_text).run {
            setTextColor(ThemeHelper.getInstance().getButtonTextColor())
        }
    }

    override fun hideSwapGroup() {
        swapGroup.visibility = View.GONE
    }

    override fun showErrorDialog(@StringRes message: Int) {
        // The two buttons carry the reload and back labels, wired to ActionClickListener and
        // FinishActivityClickListener with this view.
        DialogHelper.showDialog(
            view.context,
            view.context.getString(message),
            false,
            view.context.getString(R.string.member_loyalty_point_dialog_reload_btn),
            ActionClickListener(this, 0),
            view.context.getString(R.string.member_loyalty_point_dialog_back_btn),
            FinishActivityClickListener(this)
        )
    }

    override fun showTotalPoint(totalPoint: BigDecimal) {
        totalPointText.text = NumberFormatter.format(totalPoint)
    }

    override fun showEarliestPoint(point: BigDecimal?) {
        // Null and zero both show a dash in a fixed color; signum is used because BigDecimal
        // equals would treat 0 and 0.00 as different.
        if (point == null || point.signum() == 0) {
            earliestPointText.text = "-"
            earliestPointText.setTextColor(Color.parseColor("#323232"))
        } else {
            earliestPointText.text = NumberFormatter.format(point)
            // Nonzero amounts use the theme accent color, passing the literal color to
            // getAccentColor.
            earliestPointText.setTextColor(ThemeHelper.getInstance().getAccentColor(Color.parseColor("#ff5353")))
        }
    }

    override fun showEarliestDate(date: NineyiDate?) {
        // Three cases: no date means nothing is expiring, a date at or past the threshold in
        // isPermanent means the points never expire, and any other date, including one whose time
        // fails to parse, is formatted from timeLong.
        if (date == null) {
            earliestDateText.text = view.context.getString(R.string.member_loyalty_point_no_expire_point)
        } else if (date.isPermanent()) {
            earliestDateText.text = view.context.getString(R.string.member_loyalty_point_permanent_validity)
        } else {
            earliestDateText.text = view.context.getString(R.string.member_loyalty_point_expire_date, DateFormatter(date.timeLong).toString())
        }
    }

    override fun showCouponButton() {
        couponButton.visibility = View.VISIBLE
        ThemeHelper.getInstance().applyButtonStyle(couponButton)
        couponButton.setOnClickListener(CouponClickListener(this))
    }

    override fun hideCouponButton() {
        couponButton.visibility = View.GONE
    }

    override fun showTradeRecords(totalCount: Int, data: List<TransactionInfoWrapper>) {
        // Resets the shared paging listener before a new first page replaces the list.
        scrollListener.reset()
        when {
            // An empty first page shows the empty state and leaves the old records and adapter
            // untouched.
            data.isEmpty() -> recordPage?.showEmptyState(true)
            else -> {
                recordPage?.showEmptyState(false)
                records.clear()
                records.addAll(data)
                // Once every record is loaded a footer sentinel row is added; e.g. totalCount 3
                // with 3 records gives 4 items, the last being the footer.
                if (records.size == totalCount) {
                    records.add(TransactionInfoWrapper("footer", NineyiDate(), BigDecimal.ZERO, TransactionType.OthersTransaction, "footer", "footer", "footer", "footer"))
                }
                recordAdapter?.run {
                    // The adapter gets the same records list instance each time, then redraws
                    // fully.
                    items = records
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Unlike trade records, valid points are not paged: the adapter list is replaced wholesale.
     */
    override fun showValidPoints(data: List<LoyaltyPointInfo>) {
        when {
            data.isNotEmpty() -> {
                validPage?.showEmptyState(false)
                validAdapter?.run {
                    loyaltyPoints = data
                    notifyDataSetChanged()
                }
            } else -> validPage?.showEmptyState(true)
        }
    }

    override fun hideRefreshing() {
        // Both pages stop refreshing, whichever one started it.
        recordPage?.refreshLayout?.isRefreshing = false
        validPage?.refreshLayout?.isRefreshing = false
    }

    override fun appendTradeRecords(totalCount: Int, data: List<TransactionInfoWrapper>) {
        // An empty page changes nothing. Example: 2 records shown, totalCount 3, one more arrives;
        // the size reaches 3 and the footer is appended.
        if (data.isNotEmpty()) {
            records.addAll(data)
            if (records.size == totalCount) {
                records.add(TransactionInfoWrapper("footer", NineyiDate(), BigDecimal.ZERO, TransactionType.OthersTransaction, "footer", "footer", "footer", "footer"))
            }
            recordAdapter?.run {
                items = records
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The sheet gets the cards as Gson JSON under arg_card_list. After a pick it dismisses, hands
     * the code to the presenter, then reloads with isRefresh false.
     */
    override fun showSwitchCardSheet(cardList: List<MemberCardWrapper>) {
        // The sheet is built and stored in switchCardSheet but not shown by this method.
        SwitchCardBottomSheet().apply {
            this.arguments = Bundle().apply {
                putString("arg_card_list", AppGlobals.gson.toJson(cardList))
            }
            this.listener = {
                dismiss()
                this@LoyaltyPointPageView.presenter.onCardSelected(it)
                this@LoyaltyPointPageView.presenter.loadData(false)
            }
        }.also {
            switchCardSheet = it
        }
    }

    /**
     * Click callback for a trade record's order; TradeDetailOpener is the implementation set on
     * the record adapter.
     */
    fun interface OrderClickListener {
        fun onOrderClicked(orderId: String)
    }
}
