/*
 * Builds the small product card: the layout is inflated into the card, which gets a white
 * background, and the shared views reach BaseProductCardView through the finder classes. Unlike
 * the list card, it has no nearby-stock handling, and the sold-out text is looked up inside the
 * cover on each showSoldOut call.
 */
package productcard

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import app.callbacks.IdRes2
import app.callbacks.Layouts
import com.nineyi.base.views.custom.FavoriteButton
import com.nineyi.base.views.productinfo.ProductImagePagerView
import com.nineyi.data.model.cms.model.data.CmsProductCardEdge
import pricing.ImageCustomSetting
import productcardbase.BaseProductCardView
import shoppingcart.SmallAddToCartMode
import soldout.SoldOutActionType
import viewutils.applySuggestPriceStyle
import viewutils.setSoldOutText
import java.util.Objects

@SuppressLint("ViewConstructor")
@StabilityInferred(parameters = 0)
class ProductCardSmallView @JvmOverloads constructor(context: Context) :
    BaseProductCardView(context, null, SmallAddToCartMode()) {

    /**
     * inflate with attachToRoot true returns this card, so the white background is set on the card
     * itself.
     */
    val inflatedView: View =
        LayoutInflater.from(context).inflate(Layouts.product_card_component_small, this, true)
            .apply {
                setBackgroundColor(Color.WHITE)
            }
    override val titleView: TextView by lazy(TitleViewFinder(this))
    override val imageView: ProductImagePagerView by lazy(ProductImageFinder(this))
    override val suggestPriceView: TextView by lazy(SuggestPriceViewFinder(this))
    override val priceView: TextView by lazy(PriceViewFinder(this))
    override val addToFavButton: FavoriteButton by lazy(FavButtonFinder(this))
    override val addToShoppingCartButton: View by lazy(AddToCartButtonFinder(this))
    private val soldOutCover: View = inflatedView.findViewById(IdRes2.product_card_soldout_cover)
    private val comingSoonLabel: View = inflatedView.findViewById(IdRes2.product_card_comingsoon_label)

    /**
     * The text view is searched for inside the cover, so it must be a descendant of it.
     */
    override fun showSoldOut(soldOutActionType: SoldOutActionType) {
        soldOutCover.visibility = View.VISIBLE
        soldOutCover.findViewById<TextView>(IdRes2.product_card_sold_out_text)
            .setSoldOutText(soldOutActionType)
    }

    override fun hideSoldOut() {
        soldOutCover.visibility = View.GONE
    }

    override fun showComingSoonLabel() {
        comingSoonLabel.visibility = View.VISIBLE
    }

    override fun hideComingSoonLabel() {
        comingSoonLabel.visibility = View.GONE
    }

    /**
     * The whole list goes to the pager; an empty list leaves its images unchanged, while the ratio
     * setting is applied either way.
     */
    override fun bindProduct(imageScale: CmsProductCardEdge, picList: List<String>) {
        // The string form of the list is built but not used
        Objects.toString(picList)
        if (picList.isNotEmpty()) {
            imageView.setImageUrls(picList)
        }
        imageView.setCustomSetting(ImageCustomSetting().apply {
            heightWidthRatio = imageScale.heightWidthRatio
            // A ratio of exactly 1.0 keeps the default scale type; any other value, such as 0.75,
            // uses CENTER_CROP.
            if (imageScale.heightWidthRatio != 1.0) {
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
        })
    }

    init {
        // Reading suggestPriceView here triggers its lazy lookup, so inflatedView must already be
        // set.
        suggestPriceView.applySuggestPriceStyle(true)
    }
}
