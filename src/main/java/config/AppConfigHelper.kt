package config

import android.content.Context

/** Settings read through a context. */
class AppConfigHelper(private val context: Context) {
    /** The shop's category code: its shop code. */
    val shopCategoryCode: String get() = AppConfig.getShopCode()
}
