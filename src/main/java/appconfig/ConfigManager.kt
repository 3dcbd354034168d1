package appconfig

import config.AppConfig

/** The shop's build settings. */
object ConfigManager {
    fun getConfig(): AppConfig = AppConfig
}
