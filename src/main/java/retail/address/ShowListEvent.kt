/*
 * Carries a list of delivery addresses; toString omits the Event suffix.
 */
package retail.address

import androidx.compose.runtime.internal.StabilityInferred
import retail.address.data.DeliveryAddress

@StabilityInferred(parameters = 0)
data class ShowListEvent(
    val list: List<DeliveryAddress>
) {
    override fun toString(): String = "ShowList(list=$list)"
}
