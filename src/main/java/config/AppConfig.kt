package config

import android.content.Context
import android.content.res.Resources
import com.nineyi.R

/** The shop's build settings, read from the resources once the application has started. */
object AppConfig {
    private lateinit var resources: Resources

    /** Base URL of every web API client: the "api.base.url" system property, else the api_base_url resource. */
    @JvmStatic
    lateinit var apiBaseUrl: String
        private set

    @JvmStatic
    fun init(context: Context) {
        resources = context.resources
        apiBaseUrl = System.getProperty("api.base.url")?.takeIf { it.isNotEmpty() } ?: resources.getString(R.string.api_base_url)
    }

    @JvmStatic
    fun getShopId(): Int = resources.getInteger(R.integer.shop_id)

    @JvmStatic
    fun getShopCode(): String = resources.getString(R.string.shop_code)

    /** Whether the shop takes reservations (the reservation module shows only then). */
    val isReservationEnabled: Boolean get() = resources.getBoolean(R.bool.reservation_enabled)

    @JvmStatic
    fun getDomain(): String = resources.getString(R.string.shop_domain)
}
