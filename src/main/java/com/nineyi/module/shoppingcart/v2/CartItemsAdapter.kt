/*
 * Shows a fixed list of cart items in a RecyclerView, one row per item. onCreateViewHolder builds
 * each row in code: a horizontal line holding the thumbnail, title, price, quantity and a hidden
 * badge, with a divider underneath. onBindViewHolder then fills the texts from the item at that
 * position. The list is given at construction and is not changed here.
 */
package com.nineyi.module.shoppingcart.v2

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.price.CurrencyFormatter
import app.shoppingcart.StringResourceIds
import cart.model.CartItem
import cart.view.CartItemViewHolder

/** The cart's lines: title (with the option), price, quantity. */
class CartItemsAdapter(private val items: List<CartItem>) : RecyclerView.Adapter<CartItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartItemViewHolder {
        val context = parent.context
        val row = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val line = LinearLayout(context)
        row.addView(line)
        return CartItemViewHolder(row).apply {
            thumbnail = ImageView(context)
            title = TextView(context)
            price = TextView(context)
            quantity = TextView(context)
            // Starts hidden, and nothing in this adapter shows it.
            badge = ImageView(context).apply { visibility = View.GONE }
            divider = View(context)
            listOf(thumbnail, title, price, quantity, badge).forEach(line::addView)
            listOf(title, price, quantity).forEach { it.setPadding(16, 16, 16, 16) }
            // The divider spans the full width and is 1 pixel high.
            row.addView(divider, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1))
        }
    }

    override fun onBindViewHolder(holder: CartItemViewHolder, position: Int) {
        val item = items[position]
        holder.variant = item.variant
        // Title and description are joined by a space, with null parts dropped: title "Shirt" with
        // a null description gives "Shirt".
        holder.title.text = listOfNotNull(item.getTitle(), item.getDescription()).joinToString(" ")
        holder.price.text = CurrencyFormatter.of(item.getPrice()).toString()
        holder.quantity.text = holder.itemView.context.getString(StringResourceIds.shoppingcart_salepage_qty_num, item.getQuantity())
        // The last row has no divider. With 3 items, only position 2 hides it.
        holder.divider.visibility = if (position == items.size - 1) View.GONE else View.VISIBLE
    }

    override fun getItemCount() = items.size
}
