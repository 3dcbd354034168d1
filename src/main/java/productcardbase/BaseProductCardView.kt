/*
 * Fills a product card from a ProductInfo: setup writes the title, formatted prices, pictures,
 * sold-out and coming-soon marks, heart and cart quantity into views that subclasses supply, along
 * with how those marks look. The ProductCardView members hand out the cart button, the heart and
 * the click listeners to whoever binds the card. The quantity view is optional and must be set
 * before setup for the count to show. setup also remembers the product so the nearby-stock link
 * can describe it later.
 */
package productcardbase

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.nineyi.base.views.custom.FavoriteButton
import com.nineyi.category.ui.ProductCartQtyControlView
import com.nineyi.data.model.cms.model.data.CmsProductCardEdge
import com.nineyi.productcard.view.component.ProductCardFavButton
import productcard.NearByStockInfoEntity
import productcard.binding.ProductCardView
import productcard.listener.ItemViewClickListener
import productcard.model.ProductInfo
import productcard.viewmodel.ProductCardViewModel
import shoppingcart.AddToCartMode
import soldout.SoldOutActionType
import java.math.BigDecimal

/** A product card: picture, title, price, crossed-out suggested price, heart, cart button and quantity. */
abstract class BaseProductCardView(
    context: Context,
    attrs: AttributeSet?,
    val addToShoppingCardMode: AddToCartMode,
) : FrameLayout(context, attrs), ProductCardView {

    abstract val titleView: TextView
    abstract val imageView: View
    abstract val suggestPriceView: TextView
    abstract val priceView: TextView
    abstract val addToFavButton: FavoriteButton
    abstract val addToShoppingCartButton: View

    abstract fun showSoldOut(soldOutActionType: SoldOutActionType)
    abstract fun hideSoldOut()
    abstract fun showComingSoonLabel()
    abstract fun hideComingSoonLabel()
    abstract fun bindProduct(imageScale: CmsProductCardEdge, picList: List<String>)

    /**
     * Null until setProductCartQtyControlView is called; until then setup skips the quantity.
     */
    private var qtyControlView: ProductCartQtyControlView? = null

    /** The product shown; the nearby-stock link names it. */
    private var info: ProductInfo? = null

    override val addShoppingCartButton: View get() = addToShoppingCartButton
    override val favoriteButton: ProductCardFavButton get() = addToFavButton
    override var itemViewClickListener: ItemViewClickListener? = null
    override var onFavoriteButtonClickListener: ((ProductInfo) -> Unit)? = null
    override var onShoppingCartButtonClickListener: ((ProductInfo) -> Unit)? = null

    fun setProductCartQtyControlView(view: ProductCartQtyControlView) {
        qtyControlView = view
    }

    /** The link to the stores nearby that hold the product, offered only for that kind of sold out. */
    protected fun showNearByStocks(textView: TextView, soldOutActionType: SoldOutActionType) {
        val product = info
        // For any other sold-out kind, or before setup has stored a product, the link is hidden
        // instead.
        if (soldOutActionType != SoldOutActionType.NEARBY_STOCK || product == null) return hideNearByStocks(textView)
        // The tag carries the product's title and sale page id for the link's tap handler to read.
        textView.tag = NearByStockInfoEntity(0, product.title, product.salePageId.toLong())
        textView.visibility = View.VISIBLE
    }

    protected fun hideNearByStocks(textView: TextView) {
        textView.visibility = View.GONE
    }

    override fun setup(info: ProductInfo) {
        this.info = info
        titleView.text = info.title
        priceView.text = priceText(info.price)
        // The suggested price shows only when strictly above the price: a price of 80 with 100
        // shows $100 crossed out, while 80 with 80 or with null hides the view.
        val suggest = info.suggestPrice?.takeIf { it > info.price }
        suggestPriceView.text = suggest?.let(::priceText).orEmpty()
        suggestPriceView.visibility = if (suggest == null) View.GONE else View.VISIBLE
        bindProduct(CmsProductCardEdge(), info.picList)
        // A sold-out product always gets the nearby-stock kind of sold out.
        if (info.isSoldOut) showSoldOut(SoldOutActionType.NEARBY_STOCK) else hideSoldOut()
        if (info.isComingSoon) showComingSoonLabel() else hideComingSoonLabel()
        addToFavButton.isChecked = info.isFavorite
        qtyControlView?.setQty(info.cartQty)
    }

    /** The card's view model; the nearby-stock link reads its store from it. */
    lateinit var vm: ProductCardViewModel

    /** Title, price and suggested price as given; a null label shows the price itself. */
    open fun showProductInfo(title: String, price: BigDecimal, priceLabel: String?, suggestPriceLabel: String?) {
        titleView.text = title
        // A given label wins; otherwise the number is formatted as setup does.
        priceView.text = priceLabel ?: priceText(price)
        suggestPriceView.text = suggestPriceLabel.orEmpty()
    }

    open fun hideFavBg() {
        addToFavButton.visibility = View.GONE
    }

    /**
     * Trailing zeros drop and no exponent is shown: 12.50 gives $12.5 and 1200.00 gives $1200.
     */
    private fun priceText(price: BigDecimal) = "$" + price.stripTrailingZeros().toPlainString()
}
