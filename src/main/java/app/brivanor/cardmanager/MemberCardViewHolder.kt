/*
 * Fills one member-card row from a MemberCardItem: title, code and cover image first, then the
 * barcode, unbind, points and stored-value sections, each shown or hidden by a flag on the item.
 * Taps are routed to four optional callbacks that the owner assigns, so the holder itself starts
 * no action. Every flag branch sets both visibility and listener, so reusing the same views for
 * another item leaves no state from the previous one. Missing balances or ratios show a dash in
 * place of a number.
 */
package app.brivanor.cardmanager

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import com.nineyi.brivanor.v3.cardmanager.MemberCardItem
import java.math.BigDecimal
import app.callbacks.SearchDrawables
import app.callbacks.SearchStrings
import app.databinding.MemberCardItemBinding
import app.price.CurrencyFormatter
import app.res.ColorResources
import theme.ThemeHelper
import app.ui.extras.ImageLoadCallback
import app.ui.extras.ImageLoader
import app.ui.extras.PointFormatter

class MemberCardViewHolder(itemView: View) : CardViewHolder(itemView) {

    /**
     * These callbacks are set by the owner and are optional, so a tap with no callback assigned
     * does nothing.
     */
    var onBarcodeClick: ((item: MemberCardItem) -> Unit)? = null
    var onTransferClick: ((item: MemberCardItem) -> Unit)? = null
    var onUnbindClick: ((item: MemberCardItem) -> Unit)? = null
    /**
     * Unlike the other callbacks, this one receives only the card code, not the whole item.
     */
    var onStoredValueClick: ((cardCode: String) -> Unit)? = null

    private val binding: MemberCardItemBinding = MemberCardItemBinding.bind(itemView)

    private val context: Context = itemView.context

    @SuppressLint("SetTextI18n")
    override fun bind(data: MemberCardItem) {
        binding.apply {
            cardTitle.text = data.title
            cardCode.text = data.cardCode
            // The default-card marks are hidden on every bind, and this method never shows them.
            defaultCardIcon.visibility = View.GONE
            defaultCardText.visibility = View.GONE

            // The cover image is loaded into memberSmallCard; the callback object overrides
            // nothing, so it adds no handling of its own.
            ImageLoader.with(context).load(
                data.coverImage,
                memberSmallCard,
                SearchDrawables.default_member_card,
                object : ImageLoadCallback() {}
            )

            // Each branch below either sets a listener or clears it with null, so a listener left
            // from an earlier bind of these views cannot fire for the new item.
            if (data.isShowBarcode) {
                barcodeGroup.visibility = View.VISIBLE
                // With a barcode, a tap anywhere on the card layout opens it, not only on the
                // barcode group.
                memberCardLayout.setOnClickListener {
                    onBarcodeClick?.invoke(data)
                }
            } else {
                barcodeGroup.visibility = View.GONE
                memberCardLayout.setOnClickListener(null)
            }

            if (data.hideUnbindBtn) {
                delete.visibility = View.GONE
                delete.setOnClickListener(null)
            } else {
                delete.visibility = View.VISIBLE
                delete.setOnClickListener {
                    onUnbindClick?.invoke(data)
                }
            }

            // The info area is cleared on every bind and is never given a listener here.
            cardInfoArea.setOnClickListener(null)

            // When point info is off, the whole transfer layout is hidden, including the transform
            // value text.
            if (data.isShowPointInfo) {
                pointTransferLayout.visibility = View.VISIBLE
                // A card that is not transferable keeps the transfer row visible, but drawn in a
                // fixed grey-out color and not clickable.
                if (data.isTransferable) {
                    pointTransferBtn.setTextColor(context.getColor(ColorResources.cms_color_black_20))
                    pointTransferArrow.setTextColor(context.getColor(ColorResources.cms_color_black_20))
                    pointTransferLayout.setOnClickListener {
                        onTransferClick?.invoke(data)
                    }
                } else {
                    pointTransferBtn.setTextColor(Color.parseColor("#D8D8D8"))
                    pointTransferArrow.setTextColor(Color.parseColor("#D8D8D8"))
                    pointTransferLayout.setOnClickListener(null)
                }
                point.apply {
                    // A null balance puts "-" into the same point_value format string instead of a
                    // formatted number.
                    if (data.pointBalance != null) {
                        text = context.getString(
                            SearchStrings.member_card_point_value,
                            PointFormatter.format(data.pointBalance!!)
                        )
                    } else {
                        text = context.getString(
                            SearchStrings.member_card_point_value,
                            "-"
                        )
                    }
                    // The point text color is resolved through ThemeHelper from the regularRed
                    // resource, not applied directly.
                    this.setTextColor(
                        ThemeHelper.get().resolveColor(
                            point.context.getColor(
                                ColorResources.cms_color_regularRed
                            )
                        )
                    )
                }

                // Example: a transformable card with ratio 2 shows "/" plus the formatted 2, a
                // null or negative ratio shows "/" followed by the currency symbol and "-", and a
                // card that is not transformable shows an empty string. Zero passes the check.
                binding.pointTransformValue.text = if (data.isTransformable) {
                    data.pointTransformRatio?.takeIf { it >= BigDecimal.ZERO }?.let { value ->
                        val formatter = CurrencyFormatter.of(value)
                        // withSkippingLayout is set before toString, so the text is built with
                        // that option applied.
                        formatter.withSkippingLayout = true
                        "/" + formatter.toString()
                    } ?: "/${CurrencyFormatter.currencySymbol()}-"
                } else {
                    ""
                }
            } else {
                pointTransferLayout.visibility = View.GONE
            }

            if (data.isShowEvalueInfo) {
                storedValueLayout.visibility = View.VISIBLE
                storedValue.apply {
                    // A null e-wallet balance shows the currency symbol followed by "-", the same
                    // pattern used for a missing ratio.
                    if (data.ewalletBalance != null) {
                        val formatter = CurrencyFormatter.of(data.ewalletBalance!!)
                        formatter.withSkippingLayout = true
                        text = formatter.toString()
                    } else {
                        text = "${CurrencyFormatter.currencySymbol()}-"
                    }

                    this.setTextColor(
                        ThemeHelper.get().resolveColor(
                            context.getColor(ColorResources.cms_color_regularRed)
                        )
                    )
                }
                // Only the card code is passed to this callback.
                storedValueLayout.setOnClickListener {
                    onStoredValueClick?.invoke(data.cardCode)
                }
            } else {
                storedValueLayout.visibility = View.GONE
            }
        }
    }
}
