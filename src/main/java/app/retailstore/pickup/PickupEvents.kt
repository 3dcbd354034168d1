package app.retailstore.pickup

/** The pickup list's loading. */
class Loading

/** Whether the pickup list shows its empty view. */
data class ShowEmptyView(val shouldShow: Boolean)

/** The pickup list's filter. */
class ShowFilter

/** A pickup screen event. */
class PickupEvent
