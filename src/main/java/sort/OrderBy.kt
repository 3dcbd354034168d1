package sort

/** A sort order: the same as [app.order.OrderBy]. */
typealias OrderBy = app.order.OrderBy
