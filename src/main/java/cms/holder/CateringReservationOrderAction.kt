/*
 * Hands only a clicked order's url to the owner's orderListener, which must be non-null by then.
 */
package cms.holder

import cmsdata.CateringReservationOrder

class CateringReservationOrderAction(val owner: CateringReservationHolder) :
    (CateringReservationOrder) -> Unit {
    override fun invoke(cateringReservationOrderItem: CateringReservationOrder) {
        val url = cateringReservationOrderItem.url
        owner.orderListener!!.onOrderClick(url)
    }
}
