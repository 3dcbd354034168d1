package app.cms.catering

import cmsdata.CmsSpaceInfo
import cmsdata.CmsTitle

/** The reservation module: its title, spacing and the reservation services it offers. */
class CateringReservationModule(
    val title: CmsTitle = CmsTitle(),
    val cmsSpaceInfo: CmsSpaceInfo = CmsSpaceInfo(),
    val reservationServiceList: List<ReservationService> = emptyList(),
)

class ReservationService(val name: String = "")
