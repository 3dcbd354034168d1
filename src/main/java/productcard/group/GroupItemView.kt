package productcard.group

/** A card that shows a group of sale pages. */
interface GroupItemView {
    val salePageGroupView: SalePageGroupView
}

/** The group's items; a tap gives the tapped item's sale page id. */
interface SalePageGroupView {
    fun setOnGroupItemClickListener(listener: (Int) -> Unit)
}
