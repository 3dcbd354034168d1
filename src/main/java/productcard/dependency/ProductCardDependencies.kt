package productcard.dependency

import android.content.Context
import app.callbacks.AppContextHolder
import config.AppConfig

/** What the card's view model needs from the app: the shop, its API key and the member. */
class ProductCardDependencies {
    val shopId: Int get() = AppConfig.getShopId()
    val shopApiAppKey: String get() = AppConfig.getShopCode()
    val memberId: Int
        get() = AppContextHolder.context.getSharedPreferences("member", Context.MODE_PRIVATE).getInt("member_id", 0)
}
