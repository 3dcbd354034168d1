package app.url

import config.AppConfig

object UrlBuilder {
    /** The mission page of a group, on the shop's web. */
    @JvmStatic
    fun groupUrl(groupName: String): String = AppConfig.apiBaseUrl + "V2/Mission/" + groupName
}
