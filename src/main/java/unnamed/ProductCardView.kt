/*
 * Builds a product card on top of BaseProductCardView by inflating a layout into itself and giving
 * the base class its child views. Most child views are found lazily through small finder objects,
 * so each lookup runs on first access and is cached. The sold-out cover, coming-soon label and
 * nearby-stocks text are found while the card is constructed. The init block wires the
 * favorite-background and nearby-stocks clicks and posts a runnable that sizes the quantity
 * control once the card has a width.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import shoppingcart.AddToCartMode
import clickutil.setClickAction
import com.nineyi.base.views.custom.FavoriteButton
import com.nineyi.base.views.productinfo.ProductImagePagerView
import com.nineyi.category.ui.ProductCartQtyControlView
import com.nineyi.data.model.cms.model.data.CmsProductCardEdge
import pricing.ImageCustomSetting
import productcardbase.BaseProductCardView
import resources.R
import soldout.SoldOutActionType
import uiutil.DisplayUtils
import viewutils.setSoldOutText
import viewutils.applySuggestPriceStyle as setStrikeThrough
import java.math.BigDecimal

/**
 * The lint warning is suppressed because the constructor needs an AddToCartMode, so this card can
 * only be created from code and not inflated from XML.
 */
@SuppressLint("ViewConstructor")
class ProductCardView(
    context: Context,
    addToShoppingCardMode: AddToCartMode
) : BaseProductCardView(context, null, addToShoppingCardMode) {

    /**
     * With attachToRoot true, inflate returns the root, so contentView is this card itself, now
     * holding the inflated children. The eager lookups below need it to be declared first.
     */
    val contentView: View = LayoutInflater.from(context).inflate(R.layout.product_card_component_grid_list_px, this, true)

    /**
     * Each finder runs on the first read of the matching override below, and its result is cached
     * after that.
     */
    private val titleViewLazy = lazy(TitleViewFinder(this))

    private val imageViewLazy = lazy(ProductImageFinder(this))

    private val suggestPriceLazy = lazy(SuggestPriceFinder(this))

    private val priceViewLazy = lazy(PriceViewFinder(this))

    private val addToFavButtonLazy = lazy(FavButtonFinder(this))

    private val favBgLazy = lazy(FavBgFinder(this))

    private val addToCartButtonLazy = lazy(AddToCartButtonFinder(this))

    /**
     * These lookups run during construction, in declaration order, after the layout has been
     * inflated.
     */
    private val soldOutCover: View = contentView.findViewById(R.id.product_card_soldout_cover)

    private val comingSoonLabel: View = contentView.findViewById(R.id.product_card_comingsoon_label)

    private val nearbyStocksView: TextView = contentView.findViewById(R.id.product_card_nearby_stocks)

    /**
     * Runs after every property initializer above, so contentView and the eager views already
     * exist.
     */
    init {
        // Reading suggestPriceView here forces its lazy lookup, and the suggested price is set
        // struck through once, at construction.
        suggestPriceView.setStrikeThrough(true)
        getFavBg().setClickAction(FavClickAction(this))
        // Type 0 makes ViewClickHandler send the click to nearByStocksClickListener along with the
        // store info.
        this.nearbyStocksView.setOnClickListener(ViewClickHandler(this, 0))
        val productCartQtyControlView =
            contentView.findViewById<ProductCartQtyControlView>(R.id.product_cart_qty_control_view)
        // Posted so that it runs after layout, when the card's width is known, because width is
        // still 0 during init.
        post(
            QtyControlWidthRunnable(
                qtyControlView = productCartQtyControlView,
                productCard = this
            )
        )
        setProductCartQtyControlView(productCartQtyControlView)
    }

    override val imageView: ProductImagePagerView get() = this.imageViewLazy.value

    override val titleView: TextView get() = this.titleViewLazy.value

    override val priceView: TextView get() = this.priceViewLazy.value

    override val suggestPriceView: TextView get() = this.suggestPriceLazy.value

    override val addToFavButton: FavoriteButton get() = this.addToFavButtonLazy.value

    override val addToShoppingCartButton: View get() = this.addToCartButtonLazy.value

    private fun getFavBg(): ConstraintLayout {
        return this.favBgLazy.value
    }

    override fun showComingSoonLabel() {
        this.comingSoonLabel.visibility = View.VISIBLE
    }

    override fun hideComingSoonLabel() {
        this.comingSoonLabel.visibility = View.GONE
    }

    override fun bindProduct(imageScale: CmsProductCardEdge, picList: List<String>) {
        // Rounds the image corners with a 5 dp radius, and clipToOutline below makes that outline
        // actually clip the image.
        imageView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline?) {
                outline?.setRoundRect(
                    0, 0, view.width, view.height,
                    DisplayUtils.dpToPx(currentPXSize = 5f, displayMetrics = resources.displayMetrics).toFloat()
                )
            }
        }
        imageView.clipToOutline = true

        // An empty list leaves the pager's current images as they are.
        if (picList.isNotEmpty()) {
            imageView.setImageUrls(picList)
        }

        // Any ratio other than exactly 1.0, such as 1.5, switches to CENTER_CROP, and 1.0 keeps
        // the setting's default scale type.
        val customSetting = ImageCustomSetting().apply {
            heightWidthRatio = imageScale.heightWidthRatio
            if (imageScale.heightWidthRatio != 1.0) {
                this.scaleType = ImageView.ScaleType.CENTER_CROP
            }
        }
        imageView.setCustomSetting(customSetting)
    }

    /**
     * The base class shows the info first, and then this card's favorite background is made
     * visible.
     */
    override fun showProductInfo(title: String, price: BigDecimal, priceLabel: String?, suggestPriceLabel: String?) {
        super.showProductInfo(title, price, priceLabel, suggestPriceLabel)
        getFavBg().visibility = View.VISIBLE
    }

    /**
     * Calls the base version first, then hides the favorite background that belongs to this
     * subclass.
     */
    override fun hideFavBg() {
        super.hideFavBg()
        getFavBg().visibility = View.GONE
    }

    /**
     * Hides the cover and the nearby-stocks text together, mirroring showSoldOut.
     */
    override fun hideSoldOut() {
        this.soldOutCover.visibility = View.GONE
        hideNearByStocks(this.nearbyStocksView)
    }

    /**
     * The sold-out text is chosen by action type, and the same type is then passed to
     * showNearByStocks.
     */
    override fun showSoldOut(soldOutActionType: SoldOutActionType) {
        this.soldOutCover.visibility = View.VISIBLE
        this.soldOutCover.findViewById<TextView>(R.id.product_card_sold_out_text)
            .setSoldOutText(soldOutActionType)
        showNearByStocks(this.nearbyStocksView, soldOutActionType)
    }

    /**
     * Set by the card's owner. While it is null, nearby-stocks clicks do nothing. It receives the
     * store id, code and name from ViewClickHandler.
     */
    var nearByStocksClickListener: ((storeId: Int?, storeCode: String, storeName: String) -> Unit)? = null
}
