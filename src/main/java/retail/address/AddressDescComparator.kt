/*
 * Orders delivery addresses so that selected ones come first.
 */
package retail.address

import retail.address.data.DeliveryAddress

class AddressDescComparator : Comparator<DeliveryAddress> {
    override fun compare(item0: DeliveryAddress, item1: DeliveryAddress): Int {
        // The arguments are swapped so true sorts before false. For example, a selected item0 and
        // an unselected item1 give -1.
        return compareValues(item1.isSelected, item0.isSelected)
    }
}
