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

    /** The app-wide settings, as the settings kind of ProviderFactory gives them. */
    @JvmStatic
    fun getConfig(): AppSettings = getSettings()

    @JvmStatic
    fun getSettings(): AppSettings = AppSettings(context.getSharedPreferences("app_settings", Context.MODE_PRIVATE))

    /** Member zone switches of this build. */
    /** Whether the login screen shows the anti-fraud notice. */
    val isAntiFraudEnabled: Boolean get() = resources.getBoolean(R.bool.anti_fraud_enabled)
    val isBrivaNorEnabled: Boolean get() = resources.getBoolean(R.bool.brivanor_enabled)
    val isDefaultCardCodeEnabled: Boolean get() = resources.getBoolean(R.bool.default_card_code_enabled)
    fun isDefaultCardMode(): Boolean = isDefaultCardCodeEnabled
    fun isEnabled(type: LocationType): Boolean = resources.getBoolean(R.bool.location_member_enabled)
    val isYearlyConsumptionEnabled: Boolean get() = resources.getBoolean(R.bool.yearly_consumption_enabled)

    @JvmStatic
    fun isBarcodeEnabled(): Boolean = resources.getBoolean(R.bool.barcode_enabled)

    @JvmStatic
    fun isMemberShopEnabled(): Boolean = resources.getBoolean(R.bool.member_shop_enabled)

    /** The partner whose pages the mission entry opens, and whether its own third-party alert text is used. */
    val thirdPartyType: app.config.ThirdPartyType get() = app.config.ThirdPartyType.NONE
    val useCustomThirdPartyAlert: Boolean get() = false

    /** The company of the shop's coupons: the shop itself. */
    @JvmStatic
    fun companyId(): Int = getShopId()

    @JvmStatic
    fun channelId(): Int = resources.getInteger(R.integer.coupon_channel_id)

    @JvmStatic
    fun isVerifyEnabled(): Boolean = resources.getBoolean(R.bool.coupon_verify_enabled)

    /** Whether product cards have their add-to-cart button working. */
    @JvmStatic
    fun isAddToCartEnabled(): Boolean = resources.getBoolean(R.bool.add_to_cart_enabled)
    /** The card manager asks for the member's VIP code info to be filled in. */
    fun isFullfillVipCodeInfo(): Boolean = resources.getBoolean(R.bool.fullfill_vip_code_info)

    /** The shop's stock status setting for sold-out products. */
    val stockStatusSource: app.config.StockStatusSource
        get() = app.config.StockStatusSource(resources.getInteger(R.integer.stock_status_code))

    /** The shop as the member card requests name it. */
    val storeId: Int get() = getShopId()
    fun isMemberCardPaymentEnabled(): Boolean = resources.getBoolean(R.bool.member_card_payment_enabled)
    fun getCountryCode(): String = resources.getString(R.string.shop_country_code)

    /** The logged-in member's id. */
    @JvmStatic
    fun memberId(): Int = prefs.PrefsProvider.get(context, prefs.PrefsType.BrivaNor).getInt("com.login.member.id", 0)

    /** Member switches the server's display settings set. */
    private var membershipCardEnabled = false
    private var storedValueEnabled = false
    private var walletSetting: Any? = null

    fun setMembershipCardEnabled(enabled: Boolean) {
        membershipCardEnabled = enabled
    }

    fun setStoredValueEnabled(enabled: Boolean) {
        storedValueEnabled = enabled
    }

    fun setWalletSettingData(data: Any?) {
        walletSetting = data
    }

    /** A payment's settings; this build has none (no payment app is set up). */
    @JvmStatic
    fun getPaymentSetting(type: payment.PaymentType): payment.PaymentSetting? = null

    /** Whether the app is a debuggable (debug) build. */
    @JvmStatic
    fun isDebugBuild(): Boolean = (context.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /** The payment market's code (see PayType). */
    fun paymentTypeCode(): String = resources.getString(R.string.payment_type_code)

    /** The app-wide settings as the preferences kind of ServiceFactory gives them. */
    @JvmField
    val PREFERENCES: Lazy<AppSettings> = lazy { getSettings() }

    /** The first page and page size of the member's coupon list requests. */
    const val couponPageStart: Int = 0
    const val couponPageSize: Int = 20

    /** The settings themselves, for callers that read them through `instance`. */
    val instance: AppConfig get() = this

    /** Whether `SafeInvoker` throws when an optional library's classes are missing (else it gives null); off in the shop's build. */
    var shouldThrowOnMissingClass: Boolean = false

    /** Whether GraphQL mutations are sent through the persisted-query client. */
    @JvmStatic
    fun isBffPersistedQueryEnabled(): Boolean = resources.getBoolean(R.bool.bff_persisted_query_enabled)
}
