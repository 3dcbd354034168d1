/*
 * Holds the route names as string constants, and builds a RouteMeta for a name with of.
 * Router.register stores each destination under its exact name string, so changing a constant's
 * value breaks the match with what was registered under the old string. Each value is a full
 * class-name string under one shared prefix.
 */
package router

import com.nineyi.nineyirouter.RouteMeta

/** Route names: the class-name strings that screens are known by. */
object Routes {
    /**
     * Router.drawerRoute opens this name.
     */
    const val routingSideBar = "com.nineyi.base.router.args.SideBar"
    const val routingShopHome = "com.nineyi.base.router.args.ShopHome"
    /**
     * The class name in this string differs from the constant's name, so search for the string
     * value, not the constant.
     */
    const val routingMemberZone = "com.nineyi.base.router.args.BrivaNorFragmentV3"
    const val routingCouponList = "com.nineyi.base.router.args.CouponList"
    const val routingTraceList = "com.nineyi.base.router.args.TraceListTabFragment"
    const val routingMyTradesOrder = "com.nineyi.base.router.args.MyTradesOrder"
    const val routingShopInformation = "com.nineyi.base.router.args.ShopInformationTabFragment"
    const val routingStampPointPage = "com.nineyi.base.router.args.StampPointPageWebFragment"
    const val routingProductPage = "com.nineyi.base.router.args.ProductPage"
    const val routingRetailStorePickup = "com.nineyi.base.router.args.RetailStorePickupMainFragment"
    /**
     * Router.creditBonusRoute opens this name.
     */
    const val routingCreditBonus = "com.nineyi.base.router.args.CreditBonusFragment"
    const val routingSearchResult = "com.nineyi.base.router.args.SearchResult"
    const val routingStaffBoardList = "com.nineyi.base.router.args.StaffBoardList"
    const val routingLoginMainActivity = "com.nineyi.base.router.args.LoginMainActivity"
    const val routingCouponDetail = "com.nineyi.base.router.args.CouponDetail"
    const val routingLoginPasswordFragment = "com.nineyi.base.router.args.LoginPasswordFragment"
    /**
     * LoginRouteFactory.registerRoute builds its route from this name.
     */
    const val routingLoginRegisterFragment = "com.nineyi.base.router.args.LoginRegisterFragment"
    const val routingLoginThirdPartyPhoneVerifyFragment = "com.nineyi.base.router.args.LoginThirdPartyPhoneVerifyFragment"
    const val routingSocialSignInRegisterFragment = "com.nineyi.base.router.args.SocialSignInRegisterFragment"
    const val routingLoginThirdPartyReadyWebFragment = "com.nineyi.base.router.args.LoginThirdPartyReadyWebFragment"
    /**
     * The class name in this string differs from the constant's name, so search for the string
     * value, not the constant.
     */
    const val routingSalePageCategory = "com.nineyi.base.router.args.PxTelreMexMainFragment"
    const val routingMemberCardManager = "com.nineyi.base.router.args.MemberCardManagerActivity"
    const val routingMemberBindCard = "com.nineyi.base.router.args.MemberBindCardFragment"
    const val routingMemberLoyaltyPoint = "com.nineyi.base.router.args.MemberLoyaltyPoint"
    const val routingMyTradesDetail = "com.nineyi.base.router.args.MyTradesDetailV2"
    const val routingPromotionDetail = "com.nineyi.base.router.args.PromotionDetail"
    const val routingRetailStoreDelivery = "com.nineyi.base.router.args.RetailStoreAddressSelectFragment"
    const val routingAddressBookWeb = "com.nineyi.base.router.args.AddressBookWebFragment"
    const val routingForgetMemberCard = "com.nineyi.base.router.args.ForgetMemberCardFragment"
    const val routingMemberSetting = "com.nineyi.base.router.args.BrivaNorSettingFragment"
    const val routingStoreMap = "com.nineyi.base.router.args.CustomMapFragment"
    const val routingShoppingCart = "com.nineyi.base.router.args.ShoppingCart"

    @JvmStatic
    fun of(route: String) = RouteMeta(route)
}
