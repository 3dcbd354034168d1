/*
 * A RecyclerView adapter for a list of promotions. It inflates product_activity_viewholder for
 * each row and lets ActivityViewHolder fill it. Taps on a row are passed to the ItemBinder with
 * the row's position and item.
 */
package com.nineyi.product

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nineyi.R
import com.nineyi.product.firstscreen.model.ProductApplicableActivityDetailModel
import product.activity.ActivityViewHolder
import recycler.ItemBinder

/** The promotions dialog's rows; a tapped row goes to the binder. */
class ActivityListAdapter(
    private val items: List<ProductApplicableActivityDetailModel>,
    private val binder: ItemBinder<ProductApplicableActivityDetailModel>,
) : RecyclerView.Adapter<ActivityViewHolder>() {
    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ActivityViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.product_activity_viewholder, parent, false))

    override fun onBindViewHolder(holder: ActivityViewHolder, position: Int) {
        holder.bind(items[position])
        // Uses bindingAdapterPosition at tap time rather than the bound position, so a row that
        // has moved reports its current place. The listener is replaced on each bind.
        holder.itemView.setOnClickListener { binder.bind(holder.bindingAdapterPosition, items[holder.bindingAdapterPosition]) }
    }
}
