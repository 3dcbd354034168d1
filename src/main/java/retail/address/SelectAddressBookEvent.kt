/*
 * Carries one AddressBookItem as wrapper; toString omits the Event suffix.
 */
package retail.address

import androidx.compose.runtime.internal.StabilityInferred
import retail.address.data.AddressBookItem

@StabilityInferred(parameters = 1)
data class SelectAddressBookEvent(
    val wrapper: AddressBookItem
) {
    override fun toString(): String = "SelectAddressBook(wrapper=$wrapper)"
}
