package app.salepage

import api.suspend.TelreMexByIdsContinuation
import api.suspend.WebApiClient
import api.suspend.getPromotionEngineTelreMex
import app.service.ServiceType
import com.nineyi.px.telremex.data.ServicePageWrapper
import com.nineyi.px.telremex.data.TelreMexCategory
import com.nineyi.px.telremex.data.TelreMexPage
import config.AppConfig

/** The sale-page browser's web API: the service types with their categories, and a category's sale pages. */
class PxTelreMexRepository {
    private var services: Map<ServiceType, List<TelreMexCategory>> = emptyMap()

    /** The service types (tabs), in the order the web API gives them. */
    suspend fun getServices(): List<ServicePageWrapper> {
        val found = TelreMexByIdsContinuation(WebApiClient)().mapNotNull { s -> ServiceType.from(s.ServiceType)?.let { it to s } }
        services = found.associate { (type, s) -> type to s.Categories.orEmpty() }
        return found.map { (type, s) -> ServicePageWrapper(type, s.Title) }
    }

    /** The type's categories; fetched again when [update] or not yet known. */
    suspend fun getCategories(serviceType: ServiceType, update: Boolean): List<TelreMexCategory> {
        if (update || serviceType !in services) getServices()
        return services[serviceType].orEmpty()
    }

    suspend fun getSalePages(pageIndex: Int, pageSize: Int, categoryId: Int, sortType: Int, keyword: String): TelreMexPage =
        getPromotionEngineTelreMex(AppConfig.getShopId(), pageIndex, pageSize, categoryId, sortType, keyword, "", "")
}
