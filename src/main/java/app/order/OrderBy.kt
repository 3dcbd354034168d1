package app.order

/** A sort order; [orderType] is the name it is tracked and stored under. */
interface OrderBy {
    val orderType: String
}
