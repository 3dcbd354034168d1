package shop

import config.AppConfig

/** The shop's id, as AppConfig holds it. */
object ShopConfig {
    @JvmStatic
    fun getShopId(): Int = AppConfig.getShopId()
}
