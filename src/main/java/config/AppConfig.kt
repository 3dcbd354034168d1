package config

import android.content.Context
import android.content.res.Resources
import com.nineyi.R
import settings.AppSettings

/** The shop's build settings, read from the resources once the application has started. */
object AppConfig {
    private lateinit var resources: Resources
    private lateinit var context: Context

    /** Base URL of every web API client: the "api.base.url" system property, else the api_base_url resource. */
    @JvmStatic
    lateinit var apiBaseUrl: String
        private set

    @JvmStatic
    fun init(context: Context) {
        resources = context.resources
        this.context = context.applicationContext ?: context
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

    @JvmStatic
    fun appScheme(): String = resources.getString(R.string.app_scheme)

    @JvmStatic
    fun isAppScheme(scheme: String?): Boolean = scheme == appScheme()

    /** The update message shown when the shop's own cannot be fetched. */
    @JvmStatic
    fun getDefaultMessage(): String = resources.getString(R.string.default_update_message)

    /** Whether the shop information screen has its customer service tab. */
    @JvmField
    var customerServiceEnabled: Lazy<Boolean> = lazy { resources.getBoolean(R.bool.customer_service_enabled) }

    @JvmField
    val defaultFlag: Lazy<Boolean> = lazy { false }

    @JvmStatic
    fun getAppPackageName(): String = context.packageName

    @JvmStatic
    fun getSettings(): AppSettings = AppSettings(context.getSharedPreferences("app_settings", Context.MODE_PRIVATE))
}
