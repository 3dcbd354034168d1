package productlist

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import productcard.ProductCardData
import searchresult.SearchResultItemType

/** The count row at the top of the result list. */
data class CountItem(val totalCount: Int) : SearchResultItemType

/** A product row. */
data class ProductItem(val product: ProductCardData) : SearchResultItemType

/** The search result's rows: the count row and the products. */
class SearchResultAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: MutableList<SearchResultItemType> = mutableListOf()
    var isSelectableItemListHeader = false

    enum class ViewType(val value: Int) {
        COUNT(0), PRODUCT(1);

        companion object {
            fun fromValue(value: Int): ViewType? = entries.firstOrNull { it.value == value }
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int =
        if (items.getOrNull(position) is CountItem) ViewType.COUNT.value else ViewType.PRODUCT.value

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = TextView(parent.context).apply {
            val pad = (12 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView as TextView
        when (val item = items[position]) {
            is CountItem -> view.text = view.context.getString(searchres.R.string.search_count_row, item.totalCount)
            is ProductItem -> view.text = view.context.getString(searchres.R.string.search_product_row, item.product.title, item.product.price.toInt())
        }
    }
}
