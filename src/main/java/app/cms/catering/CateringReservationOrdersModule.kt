/*
 * Reservation orders module attributes: default title, and spacing stays null unless set.
 */
package app.cms.catering

import app.cms.module.CmsModuleData

class CateringReservationOrdersModule : CmsModuleData()
