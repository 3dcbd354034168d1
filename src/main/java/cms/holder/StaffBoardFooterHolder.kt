/*
 * Binds the footer under a staff board. It applies the board's background colour and padding,
 * shows the footer text, and forwards footer taps with the bound data to the listener given at
 * construction.
 */
package cms.holder

import android.graphics.Color
import android.view.View
import android.widget.TextView
import cmsdata.StaffBoardFooterData
import cmslist.CmsAdapter
import cmsres.R
import uiutil.DisplayUtils

class StaffBoardFooterHolder(
    itemView: View,
    val onCmsStaffBoardFooterClickListener: CmsAdapter.OnCmsStaffBoardFooterClickListener,
) : CmsBaseHolder(itemView) {
    private val footerView: TextView = itemView.findViewById(R.id.cms_staff_board_footer)

    override fun bind(any: Any?) {
        val data: StaffBoardFooterData = any as StaffBoardFooterData
        val cmsSpaceInfo = data.staffBoard.cmsSpaceInfo
        if (cmsSpaceInfo != null) {
            itemView.setBackgroundColor(Color.parseColor(cmsSpaceInfo.backgroundColor))
            // Top and bottom default to 15 dp and the sides to 0. Custom spacing can change the
            // bottom and the sides but never the top.
            var paddingTop = DisplayUtils.dpToPx(15f, itemView.resources.displayMetrics)
            var paddingBottom = DisplayUtils.dpToPx(15f, itemView.resources.displayMetrics)
            var paddingLeft = 0
            var paddingRight = 0
            if (cmsSpaceInfo.spacingSetting.equals("custom", ignoreCase = true)) {
                // Custom spacing is given in percent of the screen size
                val dm = itemView.resources.displayMetrics
                val heightPixels = dm.heightPixels
                val widthPixels = dm.widthPixels
                cmsSpaceInfo.paddingBottom?.let {
                    // For example, 2 with a 1000-pixel screen height gives 20 px.
                    paddingBottom = it.times(heightPixels).div(100)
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
        // Blank text, whitespace-only included, falls back to the default footer string.
        val footer = data.staffBoard.footerText.ifBlank {
            itemView.context.getString(R.string.staffboard_module_footer_default)
        }
        footerView.text = footer
        // The listener is set again on each bind, so a tap reports the data of the latest bind.
        footerView.setOnClickListener {
            onCmsStaffBoardFooterClickListener.onEventFooter(data)
        }
    }
}
