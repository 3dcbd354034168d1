/*
 * Runs at process start. It stores the app context, sets up config and price formatting, and
 * registers two activity lifecycle observers. On Android O and later it creates notification
 * channels. It then builds one Retrofit instance and places the services generated from it in the
 * app-wide client holders. Next it maps each route name to a destination: a root page, a content
 * screen, an activity, an in-container fragment, the drawer, or a web page given by a title
 * resource and a path. Last it builds MemberInfoSync and registers its two listeners on their
 * preferences.
 */
package com.nineyi

import android.app.Application
import android.content.SharedPreferences
import android.os.Build
import api.suspend.AppCdnServiceHolder
import api.suspend.AppLoggerServiceHolder
import api.suspend.DynamicDomainApiClient
import api.suspend.FtsApiHolder
import api.suspend.WebApiClient
import com.nineyi.brivanor.v3.BrivaNorFragmentV3
import priceformat.PriceFormatHelper
import com.nineyi.nineyirouter.RouteDestination
import com.nineyi.product.ProductPageActivity
import com.nineyi.px.selectstore.pickuplist.RetailStorePickupMainFragment
import com.nineyi.module.coupon.ui.list.CouponListScreen
import com.nineyi.retrofit.NineYiApiClient
import com.nineyi.shopapp.ShopMainFragmentV2
import com.nineyi.shopinformation.ShopInformationTabFragment
import com.nineyi.trace.pager.TraceListTabFragment
import app.ads.AdvertisingIdProvider
import app.callbacks.AppContextHolder
import app.callbacks.CookieAuthPrefsListener
import app.callbacks.MemberInfoSync
import app.callbacks.MemberKeyPrefsListener
import app.notification.NotificationChannels
import config.AppConfig
import container.AppContainer
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.create
import registry.TargetRegistry
import registryimpl.TargetRegistryImpl
import router.Router
import router.Routes
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Sets the app-wide settings, builds the web API clients on AppConfig.apiBaseUrl, and registers
 * the link targets and the screens the route names open.
 */
class ShopApplication : Application() {
    /** Refreshes the member barcode and carrier when the login cookie or a member key changes. */
    lateinit var memberInfoSync: MemberInfoSync

    /** The web API clients' HTTP client. */
    val httpClient = OkHttpClient()

    override fun onCreate() {
        super.onCreate()
        AppContextHolder.context = this
        AdvertisingIdProvider.getInstance()
        // AppConfig.init must come before the Retrofit build below, which reads
        // AppConfig.apiBaseUrl.
        AppConfig.init(this)
        PriceFormatHelper.init(this)
        // Both observers receive lifecycle callbacks for every activity in the process from here
        // on.
        registerActivityLifecycleCallbacks(AppContainer.get().appRuntimeLogic)
        registerActivityLifecycleCallbacks(app.lifecycle.ActivityStack)
        // Notification channels exist only from API 26 (O), so older devices skip this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) NotificationChannels.createChannels(this)
        // Every service built from this instance shares the same base URL, the httpClient field,
        // and Gson conversion of request and response bodies.
        val retrofit = Retrofit.Builder()
            .baseUrl(AppConfig.apiBaseUrl)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        // retrofit.create() here is the reified Kotlin extension, so the service interface comes
        // from the declared type of the property being assigned. Each line therefore builds a
        // different service.
        WebApiClient.webApiService = retrofit.create()
        WebApiClient.webCdnService = retrofit.create()
        FtsApiHolder.ftsApiService = retrofit.create()
        DynamicDomainApiClient.dynamicApiService = retrofit.create()
        AppCdnServiceHolder.appCdnService = retrofit.create()
        AppLoggerServiceHolder.appLoggerService = retrofit.create()
        // These two are stored as fields on NineYiApiClient.client rather than on their own
        // holders.
        NineYiApiClient.client.couponApi = retrofit.create()
        NineYiApiClient.client.loginApi = retrofit.create()
        // The target registry provider is set before any route is registered.
        TargetRegistry.provider = TargetRegistryImpl()
        // From here each route name maps to one destination kind. Routes whose web destination has
        // an empty path give only a title resource.
        Router.register(Routes.routingSideBar, RouteDestination.Drawer)
        Router.register(Routes.routingShopHome, RouteDestination.Root(ShopMainFragmentV2::class.java))
        Router.register(Routes.routingMemberZone, RouteDestination.Root(BrivaNorFragmentV3::class.java))
        Router.register(Routes.routingCouponList, RouteDestination.Root(CouponListScreen::class.java))
        Router.register(Routes.routingTraceList, RouteDestination.Root(TraceListTabFragment::class.java))
        Router.register(Routes.routingProductPage, RouteDestination.Screen(ProductPageActivity::class.java))
        Router.register(Routes.routingRetailStorePickup, RouteDestination.Root(RetailStorePickupMainFragment::class.java))
        Router.register(Routes.routingSearchResult, RouteDestination.Content(com.nineyi.search.result.SearchResultFragment::class.java))
        // A Web destination pairs a string resource for its title with a path string, here
        // V2/TradesOrder/List.
        Router.register(Routes.routingMyTradesOrder, RouteDestination.Web(R.string.my_trades_order_title, "V2/TradesOrder/List"))
        Router.register(Routes.routingStaffBoardList, RouteDestination.Content(com.nineyi.staffboard.StaffBoardListFragment::class.java))
        Router.register(Routes.routingShopInformation, RouteDestination.Content(ShopInformationTabFragment::class.java))
        Router.register(Routes.routingSalePageCategory, RouteDestination.Root(com.nineyi.px.telremex.PxTelreMexMainFragment::class.java))
        Router.register(Routes.routingStampPointPage, RouteDestination.Web(R.string.stamp_point_title, "V2/StampPoint"))
        // These keys are plain class-name strings rather than Routes constants, so callers must
        // route by exactly these strings.
        Router.register("com.nineyi.base.router.args.RegularOrderFragment", RouteDestination.Content(com.nineyi.brivanor.RegularOrderFragment::class.java))
        Router.register("com.nineyi.base.router.args.MyLocationBooksFragment", RouteDestination.Content(com.nineyi.brivanor.LocationTradesFragment::class.java))
        Router.register("com.nineyi.base.router.args.QuestionInsert", RouteDestination.Content(com.nineyi.brivanor.QuestionInsertFragment::class.java))
        Router.register("com.nineyi.base.router.args.ShoppingGuideFragment", RouteDestination.Web(R.string.brivanor_entry_shopping_guide, "V2/ShoppingGuide"))
        Router.register("com.nineyi.base.router.args.BrivaNorMemberDetail", RouteDestination.Content(com.nineyi.brivanor.MemberDetailFragment::class.java))
        Router.register(Routes.routingLoginMainActivity, RouteDestination.Screen(com.nineyi.module.login.LoginMainActivity::class.java))
        Router.register(Routes.routingLoginPasswordFragment, RouteDestination.Content(com.nineyi.module.login.fragments.LoginPasswordFragment::class.java))
        Router.register(Routes.routingLoginRegisterFragment, RouteDestination.Content(com.nineyi.module.login.fragments.LoginRegisterFragment::class.java))
        Router.register(Routes.routingSocialSignInRegisterFragment, RouteDestination.Content(com.nineyi.module.login.fragments.SocialSignInRegisterFragment::class.java))
        Router.register(Routes.routingLoginThirdPartyPhoneVerifyFragment, RouteDestination.Content(com.nineyi.module.login.fragments.LoginThirdPartyPhoneVerifyFragment::class.java))
        // This web destination uses a string resource from the loginmain module and an empty path.
        Router.register(Routes.routingLoginThirdPartyReadyWebFragment, RouteDestination.Web(loginmain.R.string.login_third_party_web_title, ""))
        Router.register(Routes.routingMemberCardManager, RouteDestination.Screen(com.nineyi.brivanor.v3.cardmanager.MemberCardManagerActivity::class.java))
        Router.register(Routes.routingCouponDetail, RouteDestination.Screen(com.nineyi.module.coupon.ui.detail.CouponDetailActivity::class.java))
        // InContainer is used here and for routingForgetMemberCard; every other fragment is
        // registered as Root or Content.
        Router.register(Routes.routingMemberBindCard, RouteDestination.InContainer(com.nineyi.brivanor.v3.cardmanager.MemberBindCardFragment::class.java))
        Router.register(Routes.routingMemberLoyaltyPoint, RouteDestination.Content(com.nineyi.brivanor.v2.loyaltypoint.MemberLoyaltyPointFragment::class.java))
        Router.register(Routes.routingMyTradesDetail, RouteDestination.Web(R.string.my_trades_detail_title, ""))
        Router.register(Routes.routingPromotionDetail, RouteDestination.Content(promotion.PromotionDetailFragment::class.java))
        Router.register(Routes.routingRetailStoreDelivery, RouteDestination.Content(com.nineyi.px.selectstore.delivery.RetailStoreAddressSelectFragment::class.java))
        Router.register(Routes.routingAddressBookWeb, RouteDestination.Web(R.string.retail_store_delivery_address_book_web, "V2/AddressBook"))
        Router.register(Routes.routingForgetMemberCard, RouteDestination.InContainer(com.nineyi.brivanor.v3.cardmanager.forgetcard.ForgetMemberCardFragment::class.java))
        Router.register(Routes.routingMemberSetting, RouteDestination.Content(com.nineyi.brivanor.membersetting.BrivaNorSettingFragment::class.java))
        Router.register(Routes.routingStoreMap, RouteDestination.Content(com.nineyi.o2oshop.dotNet.CustomMapFragment::class.java))
        Router.register(Routes.routingShoppingCart, RouteDestination.Screen(com.nineyi.module.shoppingcart.v2.ShoppingCartV2Activity::class.java))
        // This key comes from app.routing.RouteNames, not Routes.
        Router.register(app.routing.RouteNames.routingCouponPointExchangeListActivity, RouteDestination.Screen(com.nineyi.module.coupon.ui.pointexchange.CouponPointExchangeListActivity::class.java))
        // Registered last. The cookie store's preferences get the cookie listener, and the
        // brivaNor preferences get the member key listener, each cast to its own listener type.
        memberInfoSync = MemberInfoSync(this).also {
            (it.cookieStore.value as SharedPreferences).registerOnSharedPreferenceChangeListener(it.cookieListener.value as CookieAuthPrefsListener)
            (it.brivaNor.value as SharedPreferences).registerOnSharedPreferenceChangeListener(it.memberKeyListener.value as MemberKeyPrefsListener)
        }
    }
}
