package app.retailstore.pickup

import api.suspend.WebApiClient
import com.nineyi.px.selectstore.model.RetailStoreWrapper
import config.AppConfig

/** The shop's retail stores for pickup. */
class RetailStoreRepository(val dataSource: RetailStoreDataSource = RetailStoreDataSource()) {
    /** The shop's stores, nearest first when a location is given; [nearbyOnly] keeps those near it. */
    suspend fun getRetailStores(latitude: Double?, longitude: Double?, nearbyOnly: Boolean): List<RetailStoreWrapper> =
        dataSource.getRetailStores(latitude, longitude, nearbyOnly)
}

/** The shop's web API for its retail stores. */
class RetailStoreDataSource {
    suspend fun getRetailStores(latitude: Double?, longitude: Double?, nearbyOnly: Boolean): List<RetailStoreWrapper> =
        WebApiClient.webApiService.getRetailStoreList(AppConfig.getShopId(), latitude, longitude, nearbyOnly)

    /** The stores whose name, address or area carries [keyword]. */
    suspend fun searchRetailStores(keyword: String): List<RetailStoreWrapper> =
        WebApiClient.webApiService.searchRetailStoreList(AppConfig.getShopId(), keyword)
}
