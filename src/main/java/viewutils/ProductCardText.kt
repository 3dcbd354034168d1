package viewutils

import android.graphics.Paint
import android.widget.TextView
import soldout.SoldOutActionType

/** The suggested price, crossed out when asked. */
fun TextView.applySuggestPriceStyle(strikeThrough: Boolean) {
    paintFlags = if (strikeThrough) paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}

/** The sold-out cover's text for what the card offers. */
fun TextView.setSoldOutText(type: SoldOutActionType) {
    setText(if (type == SoldOutActionType.NEARBY_STOCK) com.nineyi.R.string.product_card_sold_out_nearby else com.nineyi.R.string.product_card_sold_out)
}
