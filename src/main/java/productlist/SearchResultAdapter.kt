/*
 * Lays out search results as a count row followed by product cards. Each product card is made in
 * code, its kind chosen from the enclosing fragment's layout, and its taps open the product page
 * or the nearby-stock dialog. On bind, the product goes into the fragment's shared
 * ProductCardViewModel under the adapter position, and ProductCardBinder attaches the card to it.
 * The view model, not the card, therefore keeps the favourite and cart state across rebinds.
 */
package productlist

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.nineyi.product.ProductPageActivity
import com.nineyi.search.result.SearchResultFragment
import productcard.ProductCardData
import productcard.ProductCardListView
import productcard.ProductCardSmallView
import productcard.binding.ProductCardBinder
import productcard.dependency.ProductCardDependencies
import productcard.listener.ItemViewClickListener
import productcard.model.ProductInfo
import productcard.viewmodel.ProductCardViewModel
import productcard.viewmodel.ProductCardViewModelFactory
import productcardbase.BaseProductCardView
import searchresult.SearchResultItemType
import shoppingcart.AddToCartMode
import viewtype.ListViewType
import java.math.BigDecimal

/** The count row at the top of the result list. */
data class CountItem(val totalCount: Int) : SearchResultItemType

/** A product row. */
data class ProductItem(val product: ProductCardData) : SearchResultItemType

/** The search result's rows: the count row and the product cards. */
class SearchResultAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Filled by callers; the adapter reads it on each call, so a change needs a notify call before
     * it shows.
     */
    val items: MutableList<SearchResultItemType> = mutableListOf()
    var isSelectableItemListHeader = false

    enum class ViewType(val value: Int) {
        COUNT(0), PRODUCT(1);

        companion object {
            /**
             * An unknown value gives null.
             */
            fun fromValue(value: Int): ViewType? = entries.firstOrNull { it.value == value }
        }
    }

    private class CardHolder(val card: BaseProductCardView, val fragment: Fragment) : RecyclerView.ViewHolder(card)

    override fun getItemCount() = items.size

    /**
     * Anything that is not a count row, including a position past the end, counts as a product.
     */
    override fun getItemViewType(position: Int): Int =
        if (items.getOrNull(position) is CountItem) ViewType.COUNT.value else ViewType.PRODUCT.value

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ViewType.PRODUCT.value) {
            // Rows in the list layout; small cards, picture on top, in the grid and large ones.
            val rows = FragmentManager.findFragment<Fragment>(parent).let { it !is SearchResultFragment || it.listViewType == ListViewType.LIST }
            val card = (if (rows) ProductCardListView(parent.context, AddToCartMode()) else ProductCardSmallView(parent.context)).apply {
                // Cards made in code need layout params; the width fills the list.
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // The nearby-stock link lists the stores that hold the product.
                (this as? ProductCardListView)?.nearByStocksClickListener = { _, productName, productInfoId -> NearbyStockDialog.show(context, productName, productInfoId.toLong()) }
                // A tapped card opens its product page.
                itemViewClickListener = ItemViewClickListener { _, info ->
                    context.startActivity(Intent(context, ProductPageActivity::class.java)
                        .putExtra(ProductPageActivity.SALE_PAGE_ID, info.salePageId)
                        .putExtra(ProductPageActivity.TITLE, info.title))
                }
            }
            return CardHolder(card, FragmentManager.findFragment(parent))
        }
        val view = TextView(parent.context).apply {
            // 12dp in pixels: at density 2.0 the padding is 24px.
            val pad = (12 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is CountItem -> (holder.itemView as TextView).text =
                holder.itemView.context.getString(searchres.R.string.search_count_row, item.totalCount)
            is ProductItem -> bindCard(holder as CardHolder, position, item.product)
        }
    }

    /**
     * The card's product goes to the screen's card view model at its position; ProductCardBinder
     * shows it and joins the heart, the cart button and the card's tap.
     */
    private fun bindCard(holder: CardHolder, position: Int, product: ProductCardData) {
        val fragment = holder.fragment
        // With the fragment as owner, the provider returns the same view model for every card and
        // uses the factory only the first time.
        val viewModel = ViewModelProvider(fragment, ProductCardViewModelFactory(fragment.requireContext(), ProductCardDependencies()))[ProductCardViewModel::class.java]
        // Keyed by adapter position: the same sale page id there keeps its favourite and cart
        // state, and a different one replaces it.
        viewModel.setProduct(position, product.toInfo())
        ProductCardBinder(fragment.requireContext(), holder.card).bind(fragment, fragment.viewLifecycleOwner, position)
    }

    /**
     * Favourite, trace id and cart quantity start at their defaults; missing picture and option
     * lists become empty.
     */
    private fun ProductCardData.toInfo() = ProductInfo(
        salePageId = salePageId,
        title = title,
        price = BigDecimal.valueOf(price),
        suggestPrice = suggestPrice?.let(BigDecimal::valueOf),
        picList = picList.orEmpty(),
        isSoldOut = soldOut,
        isComingSoon = isComingSoon,
        skus = skus.orEmpty(),
        needsConfirm = needsConfirm,
    )
}
