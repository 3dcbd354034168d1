/*
 * Called back with the chosen OrderBy; usable as a lambda.
 */
package app.sort

import app.order.OrderBy

fun interface OnOrderBySelectedListener {
    fun onOrderBySelected(selectedOrderBy: OrderBy)
}
