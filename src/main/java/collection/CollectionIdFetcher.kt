package collection

import api.suspend.WebApiClient
import apiresponse.unwrapBody
import config.AppConfig

/** The member's favourite products at the shop, as their sale page ids. */
class CollectionIdFetcher {
    suspend fun fetchCollectionIds(): List<Long> =
        WebApiClient.webApiService.getTraceSalePageIdList(AppConfig.getShopId()).unwrapBody()
}
