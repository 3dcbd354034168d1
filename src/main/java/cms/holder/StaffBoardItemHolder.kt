/*
 * Binds a staff board as a grid of small cards. It sets the background and padding from the space
 * info, clears the grid, then adds one StaffBoardItemView for each board item. Each card gets an S
 * size label, its own click listener carrying its data, and grid params whose margins depend on
 * its column. Cards are added only when the item view is a GridLayout.
 */
package cms.holder

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.gridlayout.widget.GridLayout
import cmsdata.StaffBoardData
import cmslist.CmsAdapter
import com.nineyi.staffboard.StaffBoardItemView
import staffboarddata.StaffBoardCardSize
import uiutil.DisplayUtils

class StaffBoardItemHolder (
    itemView: View,
    val onCmsStaffBoardItemClickListener: CmsAdapter.OnCmsStaffBoardItemClickListener,
) : CmsBaseHolder(itemView) {

    override fun bind(any: Any?) {
        val data: StaffBoardData = any as StaffBoardData
        val space = data.staffBoard.cmsSpaceInfo
        val title = data.staffBoard.title

        if (space != null) {
            itemView.setBackgroundColor(Color.parseColor(space.backgroundColor))
            // Bottom padding is always 0 here; the top defaults to 8 dp and the sides to 0.
            var paddingTop = DisplayUtils.dpToPx(8F, itemView.resources.displayMetrics)
            var paddingStart = 0
            var paddingEnd = 0
            if (space.spacingSetting.equals("custom", ignoreCase = true)) {
                // Custom spacing is given in percent of the screen size
                val dm = itemView.resources.displayMetrics
                val heightPixels = dm.heightPixels
                val widthPixels = dm.widthPixels
                space.paddingTop?.let {
                    // A turned-on title keeps the 8 dp top.
                    if (!title.isTurnOn) {
                        paddingTop = it.times(heightPixels).div(100)
                    }
                }
                space.paddingLeft?.let {
                    // Ten dp are taken off each side.
                    paddingStart = it.times(widthPixels).div(100).minus(DisplayUtils.dpToPx(10F, itemView.resources.displayMetrics))
                }
                space.paddingRight?.let {
                    paddingEnd = it.times(widthPixels).div(100).minus(DisplayUtils.dpToPx(10F, itemView.resources.displayMetrics))
                }
            }
            itemView.setPadding(paddingStart, paddingTop, paddingEnd, 0)
        }

        val group = itemView as? GridLayout
        // Clearing first keeps a rebind from stacking new cards on top of old ones.
        group?.removeAllViews()
        data.staffBoard.staffBoardItemList.forEachIndexed { index, it ->
            StaffBoardItemView(
                context = itemView.context
            ).apply {
                setBoardData(
                    data = it,
                    label = StaffBoardCardSize.S
                )
                populateView()
                setOnClickListener(
                    StaffBoardCardClick(
                        owner = this@StaffBoardItemHolder,
                        cardData = it
                    )
                )
                group?.addView(this)
                // Three cards per row
                val params = GridLayout.LayoutParams()
                // Zero width with the column weight of 1 lets the grid share each row's width
                // among its columns.
                params.width = 0
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Every card from the fourth onward gets 8 dp above it.
                if (index >= 3) {
                    params.topMargin = DisplayUtils.dpToPx(8F, itemView.resources.displayMetrics)
                }
                // The column comes from the index modulo 3: the left card gets 10 dp on its left,
                // the middle card 5 dp on each side, and the right card 10 dp on its right.
                when (index % 3) {
                    0 -> params.leftMargin = DisplayUtils.dpToPx(10F, itemView.resources.displayMetrics)
                    1 -> {
                        params.rightMargin = DisplayUtils.dpToPx(5F, itemView.resources.displayMetrics)
                        params.leftMargin = DisplayUtils.dpToPx(5F, itemView.resources.displayMetrics)
                    }
                    2 -> params.rightMargin = DisplayUtils.dpToPx(10F, itemView.resources.displayMetrics)
                }
                params.setGravity(Gravity.CENTER)
                params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                layoutParams = params
            }
        }
    }
}
