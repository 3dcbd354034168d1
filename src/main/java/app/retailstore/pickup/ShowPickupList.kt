/*
 * Event payload that says whether the pickup list should be shown; shown is the default.
 */
package app.retailstore.pickup

data class ShowPickupList(val shouldShow: Boolean = true)
