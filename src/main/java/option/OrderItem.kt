package option

/** A choice in a sort list; the sale-page orders are such choices. */
interface OrderItem
