package deliveryorder

/** Whether the delivery-order panel shows its actions. */
enum class ExpandState { Expand, Collapse }
