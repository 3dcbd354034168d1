/*
 * Binds a catering reservation orders section: background colour and padding come from optional
 * space info, and a horizontal RecyclerView gets a new decoration and adapter on each bind. The
 * title's flags shape the padding, and hiding the title removes the padding entirely. cmsType must
 * be set before bind. orderListener must be set before an order is tapped, since the click action
 * reads it from this holder.
 */
package cms.holder

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cateringorders.CateringReservationOrderAdapter
import cateringorders.CateringReservationOrderItemDecoration
import cmsdata.CateringReservationOrdersData
import cmslist.CmsAdapter
import cmslist.CmsType
import cmsres.R
import uiutil.DisplayUtils

class CateringReservationHolder(
    itemView: View,
) : CmsBaseHolder(itemView) {
    var cmsType: CmsType? = null
    var orderListener: CmsAdapter.OnCmsCateringReservationOrderClickListener? = null

    override fun bind(any: Any?) {
        val item = any as CateringReservationOrdersData
        val cmsSpaceInfo = item.cmsSpaceInfo
        val cmsTitle = item.title
        val isTurnOn = cmsTitle.isTurnOn
        val isHide = cmsTitle.isHide
        if (cmsSpaceInfo != null) {
            itemView.setBackgroundColor(Color.parseColor(cmsSpaceInfo.backgroundColor))
            // Defaults are 5 dp top and bottom and 0 at the sides. Custom spacing may replace each
            // one that the space info gives.
            var paddingLeft = DisplayUtils.dpToPx(0F, itemView.resources.displayMetrics)
            var paddingRight = DisplayUtils.dpToPx(0F, itemView.resources.displayMetrics)
            var paddingTop = DisplayUtils.dpToPx(5F, itemView.resources.displayMetrics)
            var paddingBottom = DisplayUtils.dpToPx(5F, itemView.resources.displayMetrics)
            val dm = itemView.resources.displayMetrics
            val heightPixels = dm.heightPixels
            val widthPixels = dm.widthPixels
            if (cmsSpaceInfo.spacingSetting.equals("custom", ignoreCase = true)) {
                // Custom spacing is given in percent of the screen size
                cmsSpaceInfo.paddingBottom?.let {
                    // For example, 3 with a 1600-pixel screen height gives 48 px.
                    paddingBottom = it.times(heightPixels).div(100)
                }
                cmsSpaceInfo.paddingTop?.let {
                    // A turned-on title keeps the top at its default.
                    if (!isTurnOn) {
                        paddingTop = it.times(heightPixels).div(100)
                    }
                }
                cmsSpaceInfo.paddingLeft?.let {
                    paddingLeft = it.times(widthPixels).div(100)
                }
                cmsSpaceInfo.paddingRight?.let {
                    paddingRight = it.times(widthPixels).div(100)
                }
            }
            // A hidden title drops all padding, custom values included, though the background
            // colour is still set.
            if (isHide) {
                itemView.setPadding(0, 0, 0, 0)
            } else {
                itemView.setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    paddingBottom
                )
            }
        }

        // The list is looked up on every bind rather than kept in a field.
        val cateringReservationOrdersList: RecyclerView =
            itemView.findViewById(R.id.cms_catering_reservation_orders_list)

        with(cateringReservationOrdersList) {
            layoutManager =
                LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)

            // A reused holder's decoration gives way to one with this bind's order count.
            while (cateringReservationOrdersList.itemDecorationCount > 0) cateringReservationOrdersList.removeItemDecorationAt(0)
            if (cateringReservationOrdersList.itemDecorationCount == 0) {
                // Sized by the order count; a null list counts as 0.
                val highlightSpaceItemDecoration = CateringReservationOrderItemDecoration(
                    context = itemView.context,
                    listSize = item.orderList?.size ?: 0
                )
                addItemDecoration(highlightSpaceItemDecoration)
            }

            // Every bind makes a new adapter with the current orders and a click action tied to
            // this holder.
            adapter = CateringReservationOrderAdapter().apply {
                setData(item.orderList.orEmpty())
                setHighlightOnClickListener(CateringReservationOrderAction(this@CateringReservationHolder))
                // Throws a NullPointerException when cmsType is still null.
                setCmsType(this@CateringReservationHolder.cmsType!!)
            }
        }
    }
}
