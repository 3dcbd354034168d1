package productcard.listener

import productcard.model.ProductInfo

/** A tap on a card. */
fun interface ItemViewClickListener {
    fun onItemClick(position: Int, info: ProductInfo)
}
