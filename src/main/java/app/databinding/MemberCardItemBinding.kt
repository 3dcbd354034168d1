/*
 * Holds the views of one inflated member card row, each found once by id, so callers read fields
 * instead of repeating lookups. The row has a card image and title, code, default-card marks,
 * barcode, delete, and point-transfer and stored-value areas.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.nineyi.R

/** The views of one member card row (layout member_card_item). */
class MemberCardItemBinding private constructor(val root: View) {
    /**
     * All sixteen lookups run in the constructor in field order, each searching the row's view
     * tree once per bind.
     */
    val memberCardLayout: View = root.findViewById(R.id.member_card_layout)
    val memberSmallCard: ImageView = root.findViewById(R.id.member_small_card)
    val cardInfoArea: View = root.findViewById(R.id.card_info_area)
    val cardTitle: TextView = root.findViewById(R.id.card_title)
    val cardCode: TextView = root.findViewById(R.id.card_code)
    val defaultCardIcon: View = root.findViewById(R.id.default_card_icon)
    val defaultCardText: View = root.findViewById(R.id.default_card_text)
    val barcodeGroup: View = root.findViewById(R.id.barcode_group)
    val delete: View = root.findViewById(R.id.delete)
    val pointTransferLayout: View = root.findViewById(R.id.point_transfer_layout)
    val point: TextView = root.findViewById(R.id.point)
    val pointTransformValue: TextView = root.findViewById(R.id.point_transform_value)
    val pointTransferBtn: TextView = root.findViewById(R.id.point_transfer_btn)
    val pointTransferArrow: TextView = root.findViewById(R.id.point_transfer_arrow)
    val storedValueLayout: View = root.findViewById(R.id.stored_value_layout)
    val storedValue: TextView = root.findViewById(R.id.stored_value)

    companion object {
        // The only way to build one, since the constructor is private; it does not inflate, so the
        // view passed in must already be the member card row.
        fun bind(view: View) = MemberCardItemBinding(view)
    }
}
