/*
 * Binds one TransactionInfoWrapper into a list row: the occur type label, an optional order number
 * and description, the formatted date, and signed, colored points. The view fields are lateinit,
 * so they must be assigned before bind is called or bind throws. bind also stores the item in the
 * public item field.
 */
package app.brivanor.ui

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.callbacks.SearchStrings
import app.res.ColorResources
import theme.ThemeColorHelper
import dateformat.NineyiDateFormatter
import java.math.BigDecimal
import java.text.DecimalFormat

class TransactionViewHolder(view: View) : BaseTransactionViewHolder(view) {

    lateinit var occurTypeView: TextView
    lateinit var descriptionView: TextView
    lateinit var orderIdView: TextView
    lateinit var pointsView: TextView
    lateinit var dateView: TextView
    lateinit var iconView: ImageView
    @JvmField
    var item: TransactionInfoWrapper? = null

    override fun bind(item: TransactionInfoWrapper) {
        this.item = item
        occurTypeView.text = item.displayForOccurType
        // Only entries with a detail page (Transaction, not TransactionNoDetail) show the icon.
        // INVISIBLE keeps the icon's layout space, unlike the GONE used for the order id and
        // description.
        iconView.visibility = if (item.occurType == TransactionType.Transaction) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        val orderId = item.displayForOrderId
        if (!orderId.isNullOrEmpty()) {
            orderIdView.visibility = View.VISIBLE
            orderIdView.text =
                itemView.resources.getString(SearchStrings.member_loyalty_point_order_number, orderId)
        } else {
            orderIdView.visibility = View.GONE
        }

        // The text comes from item.description, and an empty or null value hides the view.
        val displayForOccurInfo = item.description
        if (!displayForOccurInfo.isNullOrEmpty()) {
            descriptionView.visibility = View.VISIBLE
            descriptionView.text = displayForOccurInfo
        } else {
            descriptionView.visibility = View.GONE
        }

        dateView.text = NineyiDateFormatter(item.date).apply { showTime = true }.toString()

        val point = item.points
        // The pattern groups thousands, the higher maximumFractionDigits keeps every decimal, and
        // the plus prefix marks non-negative values: 1234.5 shows as +1,234.5 and -20 as -20.
        val pointFormat = DecimalFormat("#,##0.#")
        pointFormat.apply {
            maximumFractionDigits = 99
            positivePrefix = "+"
        }
        pointsView.text = pointFormat.format(point)
        // Negative points use the theme's red, everything else black
        pointsView.setTextColor(
            if (point < BigDecimal.ZERO) {
                ThemeColorHelper.getInstance()
                    .resolveColor(itemView.resources.getColor(ColorResources.cms_color_regularRed))
            } else {
                Color.BLACK
            }
        )
    }
}
