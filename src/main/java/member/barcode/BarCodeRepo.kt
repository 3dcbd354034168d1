/*
 * Fetches VIP info for the configured shop and passes its member card to the member helper. A
 * response with no body or datum stores a null card.
 */
package member.barcode

import config.AppConfig
import config.LocationType
import membership.MemberHelper
import api.suspend.ApiServiceHolder

class BarCodeRepo internal constructor(
    private val memberHelper: MemberHelper,
) {

    suspend fun fetchMemberBarCode() {
        val shopId = AppConfig.getShopId()

        val vipData = ApiServiceHolder.webApiService.getVipInfo(
            shopId, AppConfig.isEnabled(LocationType.LocationMember)
        ).body()?.datum

        val vipCard = vipData?.vipShopMemberCard

        memberHelper.vipCard = vipCard
        memberHelper.updateVipCard(vipCard)
    }
}
