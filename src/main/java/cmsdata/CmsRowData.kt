package cmsdata

import app.cms.catering.CateringReservationModule
import cmsmodel.BuyAgainProduct
import staffboarddata.StaffBoardCardData

/** The buy-again module with the products to show. */
class BuyAgainData(val title: CmsTitle, val cmsSpaceInfo: CmsSpaceInfo?, val productList: List<BuyAgainProduct>?)

/** One catering reservation order; a tap opens its URL. */
class CateringReservationOrder(val orderCode: String = "", val storeName: String = "", val url: String = "")

/** The catering reservation orders module with the orders to show. */
class CateringReservationOrdersData(val title: CmsTitle, val cmsSpaceInfo: CmsSpaceInfo?, val orderList: List<CateringReservationOrder>?)

/** The reservation module. */
class CateringReservationData(val cateringReservation: CateringReservationModule)

/** A staff board module: its spacing, title, cards and footer text. */
class StaffBoard(val cmsSpaceInfo: CmsSpaceInfo?, val title: CmsTitle, val staffBoardItemList: List<StaffBoardCardData>, val footerText: String)

class StaffBoardData(val staffBoard: StaffBoard)

class StaffBoardFooterData(val staffBoard: StaffBoard)
