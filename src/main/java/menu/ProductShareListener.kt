package menu

/** Hears the product page's share item. */
interface ProductShareListener {
    fun onProductShare()
}
