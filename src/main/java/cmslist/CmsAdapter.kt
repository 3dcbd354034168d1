/*
 * Flattens the shop home's CMS module holders into one list of rows, each a view type paired with
 * the data its holder binds. The buy-again products, catering orders and hot-sale items that
 * setData receives are merged into those rows. setData rebuilds the whole list and refreshes it.
 * onCreateViewHolder builds a holder for a row's type and hands it the matching listener from the
 * constructor. onBindViewHolder passes the row's data to that holder's bind, which casts it to the
 * shape setData stored for that type. A module that matches none of the branches in setData adds
 * no row.
 */
package cmslist

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.banner.BannerPagerAdapter
import app.cms.banner.BannerModule
import app.cms.board.BoardModule
import app.cms.catering.CateringReservationModule
import app.cms.catering.CateringReservationOrdersModule
import app.cms.item.ProductItem
import app.cms.module.CmsModuleData
import app.cms.module.CmsModuleHolder
import app.cms.product.BuyAgainProductModule
import app.cms.product.ProductModule
import banner.BannerItem
import cms.holder.BuyAgainHolder
import cms.holder.CateringReservationHolder
import cms.holder.CmsBaseHolder
import cms.holder.ReservationHolder
import cms.holder.StaffBoardFooterHolder
import cms.holder.StaffBoardItemHolder
import cmsdata.BuyAgainData
import cmsdata.CateringReservationData
import cmsdata.CateringReservationOrder
import cmsdata.CateringReservationOrdersData
import cmsdata.StaffBoard
import cmsdata.StaffBoardData
import cmsdata.StaffBoardFooterData
import cmsmodel.BuyAgainProduct
import cmsres.R
import hotsale.HotSaleItem
import staffboarddata.StaffBoardCardData

/** The shop home's rows, one or more per CMS module in the modules' order, then the hot-sale ranking. */
class CmsAdapter(
    private val productListener: OnCmsBuyAgainProductClickListener,
    private val orderListener: OnCmsCateringReservationOrderClickListener,
    private val staffBoardItemListener: OnCmsStaffBoardItemClickListener,
    private val staffBoardFooterListener: OnCmsStaffBoardFooterClickListener,
) : RecyclerView.Adapter<CmsBaseHolder>() {
    /**
     * Tap callbacks. The adapter only passes each one to its holder when the holder is created;
     * the holders decide when to call them.
     */
    interface OnCmsBuyAgainProductClickListener { fun onProductClick(product: BuyAgainProduct) }
    interface OnCmsCateringReservationOrderClickListener { fun onOrderClick(url: String) }
    interface OnCmsStaffBoardItemClickListener { fun onItemClick(data: StaffBoardCardData) }
    interface OnCmsStaffBoardFooterClickListener { fun onEventFooter(data: StaffBoardFooterData) }

    /**
     * viewType chooses the holder in onCreateViewHolder, and data must have the shape that
     * holder's bind casts to. TEXT rows carry a List of strings, BANNER rows a List<BannerItem>,
     * and each other type carries its cmsdata wrapper.
     */
    private class Row(val viewType: Int, val data: Any?)

    private val rows = ArrayList<Row>()

    /**
     * Every buy-again module row gets the same buyAgain list, and every catering-orders module row
     * gets the same orders list. For example, modules [Banner, Board, Product] with a non-empty
     * hotSale give five rows: BANNER, STAFF_BOARD, STAFF_BOARD_FOOTER, TEXT, TEXT.
     */
    fun setData(
        modules: List<CmsModuleHolder<*, *>>,
        buyAgain: List<BuyAgainProduct>,
        orders: List<CateringReservationOrder>,
        hotSale: List<HotSaleItem>,
        hotSaleTitle: String,
    ) {
        /**
         * Clearing first makes each call a full replacement rather than an append.
         */
        rows.clear()
        /**
         * Only the first matching branch runs, so the CmsModuleData branch, which shows the title
         * only, is reached just by modules that match no branch above it.
         */
        modules.forEach { holder ->
            when (val module = holder.module) {
                is BannerModule -> rows += Row(BANNER, module.banners.orEmpty())
                is BuyAgainProductModule -> rows += Row(BUY_AGAIN, BuyAgainData(module.title, module.cmsSpaceInfo, buyAgain))
                is CateringReservationOrdersModule ->
                    rows += Row(CATERING_ORDERS, CateringReservationOrdersData(module.title, module.cmsSpaceInfo, orders))
                is CateringReservationModule -> rows += Row(RESERVATION, CateringReservationData(module))
                is BoardModule -> {
                    // Items that are not StaffBoardCardData are dropped, and a null item list
                    // gives an empty card list.
                    val cards = holder.items.orEmpty().filterIsInstance<StaffBoardCardData>()
                    val board = StaffBoard(module.cmsSpaceInfo, module.title, cards, module.footerText)
                    rows += Row(STAFF_BOARD, StaffBoardData(board))
                    // The footer row follows the grid row directly, and both rows share the same
                    // StaffBoard object.
                    rows += Row(STAFF_BOARD_FOOTER, StaffBoardFooterData(board))
                }
                is ProductModule -> rows += Row(TEXT, listOf(module.title.text) +
                    holder.items.orEmpty().filterIsInstance<ProductItem>().map { "${it.title}  ${it.price}" })
                is CmsModuleData -> rows += Row(TEXT, listOf(module.title.text))
            }
        }
        /**
         * This row is added only when hotSale has items, and always after every module row. Each
         * line reads "rank. title", so rank 1 with title "Tea" becomes "1. Tea".
         */
        if (hotSale.isNotEmpty()) rows += Row(TEXT, listOf(hotSaleTitle) + hotSale.map { "${it.rank}. ${it.title}" })
        /**
         * Everything is rebuilt without a diff, so the whole list is redrawn.
         */
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    override fun getItemViewType(position: Int) = rows[position].viewType

    /**
     * TEXT, and any type without its own branch, falls to the else branch and gets a TextHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CmsBaseHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // The banner pager is 160 dp tall, converted with the screen density; at density 2.0
            // that is 320 px.
            BANNER -> BannerHolder(ViewPager(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160f, resources.displayMetrics).toInt())
            })
            // The listener and cmsType are set right after construction, before any bind.
            BUY_AGAIN -> BuyAgainHolder(inflater.inflate(R.layout.cms_buy_again, parent, false)).also {
                it.productListener = productListener
                it.cmsType = CmsType.Home
            }
            CATERING_ORDERS -> CateringReservationHolder(inflater.inflate(R.layout.cms_catering_reservation_orders, parent, false)).also {
                it.orderListener = orderListener
                it.cmsType = CmsType.Home
            }
            RESERVATION -> ReservationHolder(inflater.inflate(R.layout.cms_reservation, parent, false))
            // The staff board cards are laid out in a three-column grid.
            STAFF_BOARD -> StaffBoardItemHolder(GridLayout(parent.context).apply {
                columnCount = 3
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }, staffBoardItemListener)
            STAFF_BOARD_FOOTER -> StaffBoardFooterHolder(inflater.inflate(R.layout.cms_staff_board_footer, parent, false), staffBoardFooterListener)
            else -> TextHolder(LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                // These padding values are raw pixels, not dp.
                setPadding(24, 16, 24, 16)
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
        }
    }

    /**
     * The holder receives the row's untyped data and casts it itself.
     */
    override fun onBindViewHolder(holder: CmsBaseHolder, position: Int) = holder.bind(rows[position].data)

    /** Lines of text: a module's title, then its entries. */
    private class TextHolder(private val lines: LinearLayout) : CmsBaseHolder(lines) {
        // A recycled holder still holds the previous row's TextViews, so they are removed first.
        // Non-string entries and empty strings are skipped, so a module with an empty title shows
        // only its entries.
        override fun bind(any: Any?) {
            lines.removeAllViews()
            (any as List<*>).filterIsInstance<String>().filter { it.isNotEmpty() }
                .forEach { lines.addView(TextView(lines.context).apply { text = it }) }
        }
    }

    /** The banners, rotating every few seconds; swiping goes on past either end. */
    private class BannerHolder(private val pager: ViewPager) : CmsBaseHolder(pager) {
        private val adapter = BannerPagerAdapter()
        /**
         * The runnable advances one page only when there is more than one banner, and always
         * reposts itself. It therefore keeps running until it is removed.
         */
        private val rotate = object : Runnable {
            override fun run() {
                if (adapter.itemCount() > 1) pager.currentItem = pager.currentItem + 1
                pager.postDelayed(this, ROTATE_MILLIS)
            }
        }

        init {
            pager.adapter = adapter
            // Rotation is scheduled when the pager attaches to a window and removed when it
            // detaches, so it runs only while the row is attached.
            pager.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) { pager.postDelayed(rotate, ROTATE_MILLIS) }
                override fun onViewDetachedFromWindow(v: View) { pager.removeCallbacks(rotate) }
            })
        }

        @Suppress("UNCHECKED_CAST")
        override fun bind(any: Any?) {
            adapter.setItems(any as List<BannerItem>)
            val middle = adapter.count / 2
            // The pager starts on the largest multiple of the banner count that is not above the
            // middle page. With count 1000 and 3 banners, middle is 500 and the start page is 498.
            // With one banner or none it starts at page 0. The jump is made without animation.
            pager.setCurrentItem(if (adapter.itemCount() > 1) middle - middle % adapter.itemCount() else 0, false)
        }
    }

    companion object {
        /**
         * Four seconds between automatic page turns.
         */
        const val ROTATE_MILLIS = 4000L
        /**
         * The row view types; TEXT is also where unknown types end up in onCreateViewHolder.
         */
        private const val TEXT = 0
        private const val BANNER = 1
        private const val BUY_AGAIN = 2
        private const val CATERING_ORDERS = 3
        private const val RESERVATION = 4
        private const val STAFF_BOARD = 5
        private const val STAFF_BOARD_FOOTER = 6
    }
}
