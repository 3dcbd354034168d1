/*
 * Passes the card data it was built with to the owner's item listener, whatever view is clicked.
 */
package cms.holder

import android.view.View
import staffboarddata.StaffBoardCardData

class StaffBoardCardClick(
    val owner: StaffBoardItemHolder,
    private val cardData: StaffBoardCardData,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        cardData.also { data ->
            owner.onCmsStaffBoardItemClickListener.onItemClick(data)
        }
    }
}
