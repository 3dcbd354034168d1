/*
 * Builds a list-style product card that inflates its layout into itself, hands the shared views to
 * BaseProductCardView through lazy finders, and caches the sold-out, coming-soon and nearby-stock
 * views. The base class drives it through the show/hide methods and bindProduct. Nearby-stock taps
 * reach nearByStocksClickListener with data read from that text view's tag.
 */
package productcard

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.camera.core.ControlViewRunnable
import androidx.core.widget.TextViewCompat
import app.callbacks.IdRes2
import app.callbacks.Layouts
import app.ui.extras.ImageLoader
import app.ui.extras.StockStatusBinder
import com.nineyi.base.views.custom.FavoriteButton
import com.nineyi.base.views.productinfo.ProductInfoSmallImageView
import com.nineyi.category.ui.ProductCartQtyControlView
import com.nineyi.data.model.cms.model.data.CmsProductCardEdge
import pricing.ImageCustomSetting
import productcardbase.BaseProductCardView
import shoppingcart.AddToCartMode
import soldout.SoldOutActionType
import uiutil.DisplayUtils
import viewutils.applySuggestPriceStyle
import viewutils.setSoldOutText

@SuppressLint("ViewConstructor")
@StabilityInferred(parameters = 0)
class ProductCardListView(
    context: Context,
    addToShoppingCardMode: AddToCartMode
) : BaseProductCardView(context, null, addToShoppingCardMode) {

    /**
     * attachToRoot is true, so inflate returns the root: this is the card itself, and every lookup
     * below searches it.
     */
    val inflatedView: View =
        LayoutInflater.from(context).inflate(Layouts.product_card_component_list_px, this, true)
    override val titleView: TextView by lazy(ListTitleViewFinder(this))
    override val imageView: ProductInfoSmallImageView by lazy(ListImageViewFinder(this))
    override val suggestPriceView: TextView by lazy(ListSuggestPriceViewFinder(this))
    override val priceView: TextView by lazy(ListPriceViewFinder(this))
    override val addToFavButton: FavoriteButton by lazy(ListFavButtonFinder(this))
    override val addToShoppingCartButton: View by lazy(ListAddToCartButtonFinder(this))
    private val soldOutCover: View = inflatedView.findViewById(IdRes2.product_card_soldout_cover)
    private val soldOutText: TextView = inflatedView.findViewById(IdRes2.product_card_sold_out_text)
    private val comingSoonLabel: View = inflatedView.findViewById(IdRes2.product_card_comingsoon_label)
    private val nearByStocksText: TextView =
        inflatedView.findViewById(IdRes2.product_card_nearby_stocks)


    /**
     * Shows the cover, sets the text for the action type, and passes that same type to the
     * nearby-stock helper.
     */
    override fun showSoldOut(soldOutActionType: SoldOutActionType) {
        soldOutCover.visibility = View.VISIBLE
        soldOutText.setSoldOutText(soldOutActionType)
        showNearByStocks(nearByStocksText, soldOutActionType)
    }

    override fun hideSoldOut() {
        soldOutCover.visibility = View.GONE
        hideNearByStocks(nearByStocksText)
    }

    override fun showComingSoonLabel() {
        comingSoonLabel.visibility = View.VISIBLE
    }

    override fun hideComingSoonLabel() {
        comingSoonLabel.visibility = View.GONE
    }

    /**
     * Only the first URL loads; an empty list loads nothing, yet the ratio setting is still
     * applied.
     */
    override fun bindProduct(imageScale: CmsProductCardEdge, picList: List<String>) {
        if (picList.isNotEmpty()) {
            ImageLoader.from(context).load(imageView, picList.first())
        }
        imageView.setCustomSetting(ImageCustomSetting().apply {
            heightWidthRatio = imageScale.heightWidthRatio
            // Exact comparison: a ratio of 1.0 keeps the default scale type, while 1.5 switches to
            // CENTER_CROP.
            if (imageScale.heightWidthRatio != 1.0) {
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
        })
    }

    /**
     * Gets the store id, the product name and the product info id as a string; while this is null,
     * taps do nothing.
     */
    var nearByStocksClickListener: ((
        storeId: Int,
        productName: String,
        productInfoId: String
    ) -> Unit)? = null

    init {

        with(StockStatusBinder) { soldOutText.bindStockStatus() }
        // With only one preset, the auto-sizer can only pick 12 dp.
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
            soldOutText,
            intArrayOf(12),
            TypedValue.COMPLEX_UNIT_DIP
        )
        val paddingV = DisplayUtils.dpToPx(2F, soldOutText.resources.displayMetrics)
        val paddingH = DisplayUtils.dpToPx(4F, soldOutText.resources.displayMetrics)
        // The order is left, top, right, bottom, so 4 dp goes on the sides and 2 dp above and
        // below.
        soldOutText.setPadding(paddingH, paddingV, paddingH, paddingV)
        suggestPriceView.applySuggestPriceStyle(true)
        nearByStocksText.setOnClickListener {

            // The tag must hold a NearByStockInfoEntity at tap time, or the cast throws.
            nearByStocksClickListener?.invoke(
                (nearByStocksText.tag as NearByStockInfoEntity).storeId,
                (nearByStocksText.tag as NearByStockInfoEntity).productName,
                (nearByStocksText.tag as NearByStockInfoEntity).productInfoId.toString()

            )
        }

        val productCardQtyControlView =
            inflatedView.findViewById<ProductCartQtyControlView>(IdRes2.product_cart_qty_control_view)

        // Runs later from the message queue, not during construction.
        titleView.post {

            productCardQtyControlView.isViewEnable = false
        }

        // Registers the quantity view with the base class before the runnable is queued with that
        // view and this card.
        setProductCartQtyControlView(productCardQtyControlView)
        post(ControlViewRunnable(3, productCardQtyControlView, this))
    }
}
