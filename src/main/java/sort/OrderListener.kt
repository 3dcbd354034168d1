package sort

import option.OrderItem

/** Told when a sort choice is made. */
fun interface OrderListener {
    fun onOrderChanged(orderItem: OrderItem)
}
