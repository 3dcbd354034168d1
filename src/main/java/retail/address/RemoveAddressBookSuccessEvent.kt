/*
 * Carries a deleted entry's id; toString omits the Event suffix.
 */
package retail.address

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class RemoveAddressBookSuccessEvent(
    val id: Long
) {
    override fun toString(): String = "RemoveAddressBookSuccess(id=$id)"
}
