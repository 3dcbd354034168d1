package retail.address

import retail.address.data.DeliveryAddress as StoreItem

class AddressDescComparator : Comparator<StoreItem> {
    override fun compare(item0: StoreItem, item1: StoreItem): Int {
        val desc0 = item0.isSelected
        val desc1 = item1.isSelected
        // Swapping the arguments puts selected (true) items before unselected ones.
        return compareValues(desc1, desc0)
    }
}
