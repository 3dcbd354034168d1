/*
 * A RecyclerView adapter that shows each buy-again product's title in a padded TextView. setData
 * replaces the list, and the click listener receives the tapped product.
 */
package buyagain

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cmslist.CmsType
import cmsmodel.BuyAgainProduct

/** The buy-again products, side by side; a tap reports the product. */
class BuyAgainAdapter : RecyclerView.Adapter<BuyAgainAdapter.Holder>() {
    private var list: List<BuyAgainProduct> = emptyList()
    private var onClick: (BuyAgainProduct) -> Unit = {}
    private var cmsType: CmsType? = null

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * This only swaps the list; the caller must notify the adapter for the rows to redraw.
     */
    fun setData(products: List<BuyAgainProduct>) { list = products }

    fun setHighlightOnClickListener(listener: (BuyAgainProduct) -> Unit) { onClick = listener }

    fun setCmsType(type: CmsType) { cmsType = type }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply { setPadding(16, 16, 16, 16) })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val product = list[position]
        holder.text.text = product.title
        // The listener is set on every bind, so a recycled row always reports its current product.
        holder.text.setOnClickListener { onClick(product) }
    }
}
