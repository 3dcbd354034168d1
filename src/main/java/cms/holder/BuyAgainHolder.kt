/*
 * Binds a buy-again section by setting the row's background colour and padding from its optional
 * space info, then filling a horizontal RecyclerView with the product list. A new adapter and item
 * decoration are made on every bind, so nothing from a reused holder carries over. The holder's
 * cmsType must be set before bind. productListener must be set before any product is tapped,
 * because taps reach it through a BuyAgainProductAction that holds a reference to this holder.
 */
package cms.holder

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import buyagain.BuyAgainAdapter
import buyagain.BuyAgainItemDecoration
import cmsdata.BuyAgainData
import cmslist.CmsAdapter
import cmslist.CmsType
import cmsres.R
import uiutil.DisplayUtils

class BuyAgainHolder(
    itemView: View,
) : CmsBaseHolder(itemView) {
    var productListener: CmsAdapter.OnCmsBuyAgainProductClickListener? = null
    var cmsType: CmsType? = null

    override fun bind(any: Any?) {
        val item = any as BuyAgainData
        val cmsSpaceInfo = item.cmsSpaceInfo
        val buyAgainTitle = item.title
        if (cmsSpaceInfo != null) {
            itemView.setBackgroundColor(Color.parseColor(cmsSpaceInfo.backgroundColor))
            // Defaults are 5 dp above and below and none at the sides. Each one stands unless the
            // spacing setting is custom and the matching value is present.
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
                    // For example, 2 on a 2000-pixel-high screen gives 40 px.
                    paddingBottom = it.times(heightPixels).div(100)
                }
                cmsSpaceInfo.paddingTop?.let {
                    // When the title is turned on, the top keeps its 5 dp default.
                    if (!buyAgainTitle.isTurnOn) {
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
            itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }

        val buyAgainList: RecyclerView = itemView.findViewById(R.id.cms_buy_again_list)

        with(buyAgainList) {
            layoutManager =
                LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)

            // Holders are reused, so the last bind's decoration gives way to one with this list's
            // size.
            while (buyAgainList.itemDecorationCount > 0) buyAgainList.removeItemDecorationAt(0)
            if (buyAgainList.itemDecorationCount == 0) {
                // The decoration gets the product count, or 0 when the list is null.
                val highlightSpaceItemDecoration = BuyAgainItemDecoration(
                    context = itemView.context,
                    listSize = item.productList?.size ?: 0
                )
                addItemDecoration(highlightSpaceItemDecoration)
            }

            adapter = BuyAgainAdapter().apply {
                setData(item.productList.orEmpty())
                setHighlightOnClickListener(BuyAgainProductAction(this@BuyAgainHolder))
                // Throws a NullPointerException if cmsType was not set before bind.
                setCmsType(this@BuyAgainHolder.cmsType!!)
            }
        }
    }
}
