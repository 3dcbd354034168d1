/*
 * Declares the Retrofit endpoints of the shop's web API, each a relative path resolved against the
 * base URL of the Retrofit instance that creates it. Three return shapes are mixed. Suspend
 * functions returning Response<T> hand back HTTP errors as a Response whose isSuccessful is false.
 * Suspend functions returning the bare body type throw HttpException on a non-2xx reply.
 * Non-suspend functions return a Call that does nothing until executed or enqueued. Several
 * methods post to the same graphql path and differ only in the request body and the type the reply
 * is decoded into.
 */
package com.nineyi.retrofit.apiservice

import com.nineyi.px.telremex.data.TelreMexService
import com.nineyi.data.model.apiresponse.ReturnCode
import com.nineyi.data.model.brivanor.CmsMemberCardMemberInfoReply
import com.nineyi.data.model.brivanor.RewardPointListReply
import com.nineyi.data.model.brivanor.ComplexMemberInfoReply
import com.nineyi.data.model.brivanor.LastOrderReply
import com.nineyi.data.model.brivanor.LocationTradesSummaryReply
import com.nineyi.data.model.brivanor.MemberInfoData
import com.nineyi.data.model.brivanor.MemberPhotoUploadReply
import com.nineyi.data.model.brivanor.RewardPointDetailReply
import com.nineyi.data.model.brivanor.StampPointInfoReply
import com.nineyi.data.model.referee.AppRefereeProfileReply
import com.nineyi.data.model.referee.IsHasRefereeReply
import com.nineyi.data.model.member.CarrierCode
import com.nineyi.data.model.member.MemberBarcode
import com.nineyi.data.model.member.VipInfoReply
import com.nineyi.data.model.notify.NotifyProfileReturnCode
import com.nineyi.data.model.referee.RefereeInsert
import com.nineyi.data.model.shopintroduction.ShopInformation
import com.nineyi.data.model.shopapp.AnnouncementReply
import com.nineyi.data.model.shopapp.AppEnableStatusReply
import com.nineyi.data.model.shopapp.UpdateMessageReply
import cmsdata.CateringReservationOrder
import cmsmodel.BuyAgainProduct
import com.nineyi.data.model.content.ContentItem
import com.nineyi.data.model.content.ContentReply
import com.nineyi.graphql.api.CmsModulesQuery
import com.nineyi.graphql.api.GetCmsHeaderQuery
import com.nineyi.graphql.api.GraphQLRequest
import com.nineyi.px.selectstore.model.RetailStoreWrapper
import com.nineyi.graphql.api.search.Android_searchFiltersQuery
import productcard.ProductCardData
import repository.SearchReply
import responses.HotSaleResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The shop's web API. */
interface WebApiService {
    /**
     * Both shopId and shopCode are non-null, so both parameters are sent on every call.
     */
    @GET("webapi/ShopInformation/GetShopInformation")
    suspend fun getShopInformation(@Query("shopId") shopId: Int, @Query("shopCode") shopCode: String): Response<ShopInformation>

    /**
     * Like getUpdateMessage below, this returns a Call, so the request starts only when the caller
     * executes or enqueues it.
     */
    @GET("webapi/AppNotify/GetAnnouncement")
    fun getAnnouncement(@Query("shopId") shopId: Int): Call<AnnouncementReply>

    @GET("webapi/AppNotify/GetUpdateMessage")
    fun getUpdateMessage(@Query("shopId") shopId: Int): Call<UpdateMessageReply>

    /**
     * The GraphQLRequest body chooses the query. The converter decodes the reply into
     * AppEnableStatusReply, so the request must ask for a query whose result has that shape.
     */
    @POST("graphql")
    fun getAppEnableStatus(@Body request: GraphQLRequest): Call<AppEnableStatusReply>
    /**
     * This POST carries its two values in the query string and has no body.
     */
    @POST("webapi/Referee/InsertReferee")
    suspend fun insertReferee(@Query("shopId") shopId: Int, @Query("refereeCode") refereeCode: String): Response<RefereeInsert>

    @GET("webapi/Member/GetMemberBarcode")
    suspend fun getMemberBarcode(@Query("shopId") shopId: Int): Response<MemberBarcode>

    @GET("webapi/Member/GetCarrierCode")
    suspend fun getCarrierCode(@Query("shopId") shopId: Int): Response<CarrierCode>

    @GET("webapi/Notify/GetPushProfiles")
    suspend fun getPushProfiles(@Query("shopId") shopId: Int): Response<NotifyProfileReturnCode>

    /**
     * The body is the same NotifyProfileReturnCode type that getPushProfiles returns, so a fetched
     * profile can be edited and posted back without conversion.
     */
    @POST("webapi/Notify/UpdatePushProfiles")
    suspend fun updatePushProfiles(@Query("shopId") shopId: Int, @Body profiles: NotifyProfileReturnCode): Response<ReturnCode>
    /**
     * Unlike the Call-based graphql methods beside it, this one is suspend and returns the body
     * type itself, so an HTTP error surfaces as an exception.
     */
    @POST("graphql")
    suspend fun getCmsModules(@Body request: GraphQLRequest): CmsModulesQuery.Response

    /**
     * This shares the graphql path with the methods around it. Only the request body and the
     * decoded type GetCmsHeaderQuery.Response tell it apart.
     */
    @POST("graphql")
    fun getCmsHeader(@Body request: GraphQLRequest): Call<GetCmsHeaderQuery.Response>

    @POST("graphql")
    fun getHotSaleRankingList(@Body request: GraphQLRequest): Call<HotSaleResponse>

    /**
     * The Call yields a List<BuyAgainProduct> once the caller runs it.
     */
    @GET("webapi/BuyAgain/GetBuyAgainProducts")
    fun getBuyAgainProducts(@Query("shopId") shopId: Int): Call<List<BuyAgainProduct>>

    /**
     * Each map entry becomes one more query parameter after shopId, URL-encoded by default. For
     * example, mapOf("sort" to "new") with shop 5 gives ?shopId=5&sort=new.
     */
    @GET("webapi/StaffBoard/GetStaffBoardList")
    suspend fun getStaffBoardList(@Query("shopId") shopId: Int, @QueryMap filters: Map<String, String>): staffboarddata.StaffBoardListReply

    /**
     * The bare list return type means a non-2xx reply throws instead of returning.
     */
    @GET("webapi/Catering/GetReservationOrders")
    suspend fun getCateringReservationOrders(@Query("shopId") shopId: Int): List<CateringReservationOrder>

    /**
     * The detail calls wrap one ContentItem in ContentReply, and the list calls wrap a
     * List<ContentItem>. Activity detail needs the shop id as well, while album and article detail
     * take only their own id.
     */
    @GET("webapi/Activity/GetActivityDetail")
    suspend fun getActivityDetail(@Query("activityId") activityId: Int, @Query("shopId") shopId: Int): ContentReply<ContentItem>

    @GET("webapi/Album/GetAlbumDetail")
    suspend fun getAlbumDetail(@Query("albumId") albumId: Int): ContentReply<ContentItem>

    /**
     * page and pageSize are passed through unchanged.
     */
    @GET("webapi/Album/GetAlbumList")
    suspend fun getAlbumList(@Query("shopId") shopId: Int, @Query("page") page: Int, @Query("pageSize") pageSize: Int): ContentReply<List<ContentItem>>

    @GET("webapi/Article/GetArticleDetail")
    suspend fun getArticleDetail(@Query("articleId") articleId: Int): ContentReply<ContentItem>

    /**
     * Articles are listed by categoryId, not by shop id.
     */
    @GET("webapi/Article/GetArticleList")
    suspend fun getArticleList(@Query("categoryId") categoryId: Int, @Query("page") page: Int, @Query("pageSize") pageSize: Int): ContentReply<List<ContentItem>>

    @GET("webapi/RetailStore/GetRetailStoreList")
    suspend fun getRetailStoreList(@Query("shopId") shopId: Int, @Query("latitude") latitude: Double?, @Query("longitude") longitude: Double?, @Query("nearbyOnly") nearbyOnly: Boolean): List<RetailStoreWrapper>

    /**
     * Retrofit URL-encodes the keyword, so spaces and non-ASCII text need no escaping by the
     * caller.
     */
    @GET("webapi/RetailStore/SearchRetailStoreList")
    suspend fun searchRetailStoreList(@Query("shopId") shopId: Int, @Query("keyword") keyword: String): List<RetailStoreWrapper>
    @GET("webapi/Member/GetVipInfo")
    suspend fun getVipInfo(@Query("shopId") shopId: Int, @Query("isEnableLocationMember") isEnableLocationMember: Boolean): Response<VipInfoReply>

    @GET("webapi/Member/GetCmsMemberCardMemberInfo")
    suspend fun getCmsMemberCardMemberInfo(@Query("shopId") shopId: Int): Response<CmsMemberCardMemberInfoReply>

    /**
     * This is keyed by memberId rather than shopId, like the other member-level reads further
     * down.
     */
    @GET("webapi/Member/GetRewardPointList")
    suspend fun getRewardPointList(@Query("memberId") memberId: Int): Response<RewardPointListReply>
    /**
     * orderBy, category, minPrice and maxPrice are dropped from the URL when null. payTypes and
     * shippingTypes are always sent, and an empty string still sends the name with no value, as
     * payTypes=.
     */
    @GET("webapi/Search/GetSearchResult")
    fun searchProducts(
        @Query("shopId") shopId: Int, @Query("keyword") keyword: String, @Query("offset") offset: Int, @Query("count") count: Int,
        @Query("orderBy") orderBy: String?, @Query("category") category: String?, @Query("minPrice") minPrice: String?,
        @Query("maxPrice") maxPrice: String?, @Query("payTypes") payTypes: String, @Query("shippingTypes") shippingTypes: String,
    ): Call<SearchReply>

    /**
     * The search filters come from graphql as a Call, decoded into the generated query's Response
     * type.
     */
    @POST("graphql")
    fun getSearchFilters(@Body request: GraphQLRequest): Call<Android_searchFiltersQuery.Response>

    @GET("webapi/Search/GetHotKeywords")
    fun getHotKeywords(@Query("shopId") shopId: Int): Call<List<String>>

    /**
     * The suspend function returns MemberInfoData directly, so a failure throws rather than
     * returning an unsuccessful Response.
     */
    @GET("webapi/Member/GetMemberInfo")
    suspend fun getMemberInfo(@Query("memberId") memberId: Int): MemberInfoData

    /**
     * The two flags are sent as separate Boolean query parameters, each "true" or "false".
     */
    @GET("webapi/Member/GetComplexMemberInfo")
    suspend fun getComplexMemberInfo(@Query("shopId") shopId: Int, @Query("includeDetails") includeDetails: Boolean, @Query("includeMembership") includeMembership: Boolean): Response<ComplexMemberInfoReply>

    @GET("webapi/Member/GetStampPointInfo")
    suspend fun getStampPointInfo(@Query("shopId") shopId: Int): Response<StampPointInfoReply>

    @GET("webapi/Member/CheckMemberPhotoUpload")
    suspend fun checkMemberPhotoUpload(@Query("memberId") memberId: Int): Response<MemberPhotoUploadReply>

    @POST("webapi/Member/StartUploadMemberPhoto")
    suspend fun startUploadMemberPhoto(@Query("memberId") memberId: Int, @Query("photoPath") photoPath: String): Response<MemberPhotoUploadReply>

    /**
     * accountId is a String here, while the other member calls take integer ids.
     */
    @GET("webapi/TradesOrder/GetLastOrder")
    suspend fun getLastOrder(@Query("shopId") shopId: Int, @Query("accountId") accountId: String): Response<LastOrderReply>

    @GET("webapi/Member/GetRewardPointDetail")
    suspend fun getRewardPointDetail(@Query("memberId") memberId: Int): Response<RewardPointDetailReply>

    @GET("webapi/Member/GetMemberLocationTradesSummary")
    suspend fun getMemberLocationTradesSummary(@Query("memberId") memberId: Int): Response<LocationTradesSummaryReply>

    @GET("webapi/Referee/IsHasReferee")
    suspend fun getIsHasReferee(@Query("shopId") shopId: Int, @Query("accessToken") accessToken: String, @Query("issuance") issuance: Boolean): Response<IsHasRefereeReply>

    @GET("webapi/Referee/GetAppRefereeProfile")
    suspend fun getAppRefereeProfile(@Query("refereeId") refereeId: Int): Response<AppRefereeProfileReply>

    /**
     * Both values go in the query string of a POST with no body, and the reply is decoded as a
     * String.
     */
    @POST("webapi/Trace/InsertItem")
    suspend fun getTraceSalePageInsertItem(@Query("shopApiAppKey") shopApiAppKey: String, @Query("data") data: String): Response<String>

    /**
     * Deleting a trace item needs the member id and the trace id together.
     */
    @POST("webapi/Trace/DeleteItem")
    suspend fun deleteTraceItem(@Query("memberId") memberId: Int, @Query("traceId") traceId: Int): Response<ReturnCode>

    /**
     * Sale page ids come back as Long values.
     */
    @GET("webapi/Trace/GetSalePageIdList")
    suspend fun getTraceSalePageIdList(@Query("shopId") shopId: Int): Response<List<Long>>

    @POST("webapi/ShoppingCart/AddItem")
    suspend fun addShoppingCartItem(@Query("shopId") shopId: Int, @Query("salePageId") salePageId: Int, @Query("sku") sku: String, @Query("qty") qty: Int): Response<ReturnCode>

    /**
     * shopId is typed as String here, unlike the Int shopId of the other cart calls, and is sent
     * as given.
     */
    @GET("webapi/ShoppingCart/GetShoppingCartItemCount")
    suspend fun getShoppingCartItemCount(@Query("shopId") shopId: String): Response<Int>

    @GET("webapi/ShoppingCart/GetShoppingCartProductQty")
    suspend fun getShoppingCartProductQty(@Query("shopId") shopId: Int): Response<List<cart.model.ShoppingCartProductQty>>

    /**
     * A null categoryIds drops the parameter. Otherwise the string is sent as one value,
     * unchanged.
     */
    @GET("webapi/PromotionEngine/GetTelreMexByIds")
    suspend fun getTelreMexByIds(
        @Query("shopId") shopId: Int,
        @Query("categoryIds") categoryIds: String?,
        @Query("includeEmpty") includeEmpty: Boolean,
    ): Response<List<TelreMexService>>

    /**
     * The reply decodes into MemberInfoData, the same type getMemberInfo and getMembershipCards
     * return.
     */
    @GET("webapi/MembershipCard/GetMemberCards")
    suspend fun getMemberCards(@Query("shopId") shopId: Int): Response<com.nineyi.data.model.brivanor.MemberInfoData>

    @GET("webapi/MembershipCard/GetMemberCardsDetail")
    suspend fun getMemberCardsDetail(@Query("shopId") shopId: Int): Response<com.nineyi.data.model.brivanor.MemberCardsDetailData>

    @GET("webapi/MembershipCard/GetCardMeta")
    suspend fun getMembershipCardMeta(@Query("shopId") shopId: Int): Response<com.nineyi.data.model.brivanor.MembershipCardMetaData>

    @GET("webapi/MembershipCard/GetOperationSettings")
    suspend fun getMembershipCardOperationSettings(@Query("shopId") shopId: Int): Response<com.nineyi.data.model.brivanor.MembershipCardOperationSettings>

    /**
     * The VIPMember endpoint further down decodes into the same VIPMemberDisplaySettings type.
     * This one is keyed by shopId and that one by memberId.
     */
    @GET("webapi/MembershipCard/GetDisplaySettings")
    suspend fun getVIPMemberDisplaySettings(@Query("shopId") shopId: Int): Response<com.nineyi.data.model.brivanor.VIPMemberDisplaySettings>

    @GET("webapi/MembershipCard/GetWalletSettings")
    suspend fun getMemberWalletSettings(@Query("shopId") shopId: Int): Response<com.nineyi.data.model.brivanor.MemberWalletSettingsData>

    /**
     * The converter serializes the request object as the JSON body. The same pattern holds for the
     * three membership card POSTs that follow.
     */
    @POST("webapi/MembershipCard/BindMemberCard")
    suspend fun bindMemberCard(@Body body: com.nineyi.data.model.brivanor.MemberBindCardRequestBody): Response<com.nineyi.data.model.brivanor.MemberBindCardData>

    @POST("webapi/MembershipCard/SetDefaultMemberCard")
    suspend fun setDefaultMemberCard(@Body body: com.nineyi.data.model.brivanor.MemberDefaultCardSettingRequestBody): Response<com.nineyi.data.model.brivanor.MemberDefaultCardSettingData>

    @POST("webapi/MembershipCard/UnbindMemberCard")
    suspend fun unbindMemberCard(@Body body: com.nineyi.data.model.brivanor.MemberCardUnbindRequestBody): Response<com.nineyi.data.model.brivanor.MemberCardUnbindData>

    @POST("webapi/MembershipCard/TransferPoint")
    suspend fun transferPoint(@Body body: com.nineyi.data.model.brivanor.TransferPointRequestBody): Response<com.nineyi.data.model.brivanor.TransferPointData>

    @GET("webapi/VIPMember/GetVIPMemberDisplaySettings")
    suspend fun getVipMemberDisplaySettings(@Query("memberId") memberId: Int): Response<com.nineyi.data.model.brivanor.VIPMemberDisplaySettings>

    @GET("webapi/VIPMember/GetMembershipCards")
    suspend fun getMembershipCards(@Query("memberId") memberId: Int): Response<com.nineyi.data.model.brivanor.MemberInfoData>

    @GET("webapi/VIPMember/GetMembershipCardMetas")
    suspend fun getMemberCardMetas(@Query("memberId") memberId: Int): Response<com.nineyi.data.model.brivanor.MembershipCardMeta>

    /**
     * A null cardCode is left out of the query, so only memberId is sent.
     */
    @GET("webapi/LoyaltyPoint/GetTotalBalancePoint")
    suspend fun getTotalBalancePoint(@Query("memberId") memberId: Int, @Query("cardCode") cardCode: String?): Response<com.nineyi.data.model.brivanor.TotalBalancePointReturnCode>

    /**
     * startIndex and count page the transactions. As above, a null cardCode is omitted.
     */
    @GET("webapi/LoyaltyPoint/GetTransactions")
    suspend fun getLoyaltyPointTransactions(
        @Query("memberId") memberId: Int, @Query("startIndex") startIndex: Int, @Query("count") count: Int, @Query("cardCode") cardCode: String?,
    ): Response<com.nineyi.data.model.brivanor.TransactionReturnCode>

    @GET("webapi/LoyaltyPoint/GetIsTransactionLinkEnable")
    suspend fun getIsTransactionLinkEnable(@Query("memberId") memberId: Int): Response<com.nineyi.data.model.brivanor.TransactionLinkEnableResult>

    /**
     * Both ids are required. The reply is wrapped in a SalePageWrapper.
     */
    @GET("webapi/SalePageV2Info/GetSalePageV2Info")
    suspend fun getSalePageV2Info(@Query("shopId") shopId: Int, @Query("salePageId") salePageId: Int): Response<com.nineyi.data.model.salepagev2info.SalePageWrapper>

    @GET("webapi/Promotion/GetApplicableActivities")
    suspend fun getApplicableActivities(@Query("shopId") shopId: Int, @Query("salePageId") salePageId: Int): Response<List<com.nineyi.product.firstscreen.model.ProductApplicableActivityDetailModel>>

    @GET("webapi/Promotion/GetPromotionDetail")
    suspend fun getPromotionDetail(@Query("shopId") shopId: Int, @Query("promotionId") promotionId: Int): Response<com.nineyi.data.model.promotion.PromotionDetail>

    /**
     * As with the other AddressBook and delivery-store calls below, a bare return type means HTTP
     * errors throw.
     */
    @GET("webapi/AddressBook/GetAddressBookList")
    suspend fun getAddressBookList(@Query("shopId") shopId: Int): List<retail.address.data.AddressBookItem>

    @POST("webapi/AddressBook/RemoveAddressBook")
    suspend fun removeAddressBook(@Query("shopId") shopId: Int, @Query("addressBookId") addressBookId: Long): retail.address.data.RemoveAddressBookData

    /**
     * A null cityCodeName sends only shopId.
     */
    @GET("webapi/RetailStore/GetDeliveryStoreList")
    suspend fun getDeliveryStoreList(@Query("shopId") shopId: Int, @Query("cityCodeName") cityCodeName: String?): List<retail.address.data.DeliveryAddress>

    /**
     * address is always sent. storeId and addressBookId are each omitted when null, so a caller
     * can pass either one or neither.
     */
    @POST("webapi/RetailStore/SwitchDeliveryRetailStore")
    suspend fun switchDeliveryRetailStore(@Query("shopId") shopId: Int, @Query("address") address: String, @Query("storeId") storeId: Int?, @Query("addressBookId") addressBookId: Long?): retail.address.data.DeliveryStore

    /**
     * cityCodeName, storeId and addressBookId drop out when null. isConfirm is always sent.
     */
    @POST("webapi/RetailStore/ConfirmDeliveryAddress")
    suspend fun confirmDeliveryAddress(@Query("shopId") shopId: Int, @Query("cityCodeName") cityCodeName: String?, @Query("storeId") storeId: Int?, @Query("addressBookId") addressBookId: Long?, @Query("isConfirm") isConfirm: Boolean): retail.address.data.SelectedStoreInfo

    @POST("webapi/MembershipCard/GetForgottenMembershipCards")
    suspend fun getForgottenMembershipCards(@Body requestBody: com.nineyi.data.model.brivanor.ForgottenMembershipCardsRequestBody): Response<com.nineyi.data.model.brivanor.ForgottenMembershipCardsData>

    @GET("webapi/MembershipCard/IsMemberCardForgottenEnable")
    suspend fun getIsMemberCardForgottenEnable(@Query("shopId") shopId: Int): Response<com.nineyi.data.model.brivanor.MemberCardForgottenEnableData>

    /**
     * This POST carries only the card id, in the query string.
     */
    @POST("webapi/MembershipCard/SendForgottenMembershipCardSMSByVoice")
    suspend fun sendForgottenMembershipCardSMSByVoice(@Query("cardId") cardId: Int): Response<com.nineyi.data.model.brivanor.ForgottenCardSmsData>

    /**
     * The fully qualified retrofit2.Response is the same type as the imported Response used
     * elsewhere.
     */
    @GET("webapi/ScanBarcode/GetPoyaScanResult")
    suspend fun getPoyaScanResult(@Query("storeId") storeId: Int, @Query("barcode") barcode: String): retrofit2.Response<com.nineyi.data.model.scan.PoyaScanResult>

    @GET("webapi/LoyaltyPoint/GetRefundECouponExchangePointToggle")
    suspend fun getRefundECouponExchangePointToggle(@Query("shopId") shopId: Int): Response<com.nineyi.data.model.newo2o.RefundECouponExPointToggleResponse>

    @GET("webapi/PxPayPlus/GetUpgradeStatus")
    suspend fun getPxPayPlusUpgradeStatus(@Query("memberId") memberId: Int): Response<com.nineyi.data.model.pxpay.PxPayPlusUpgradeStatus>

    @GET("webapi/ShoppingCart/GetShoppingCartItems")
    suspend fun getShoppingCartItems(@Query("shopId") shopId: Int): Response<List<cart.model.CartItem>>

    /**
     * All six values are non-null and go in the query string of a POST with no body.
     */
    @POST("webapi/ShoppingCart/GetQuickCheckoutOrderInfo")
    suspend fun getQuickCheckoutOrderInfo(@Query("cid") cid: Int, @Query("account") account: String, @Query("password") password: String, @Query("reserved02") reserved02: String, @Query("reserved03") reserved03: String, @Query("value") value: Int): Response<com.nineyi.data.model.shoppingcart.QuickCheckoutOrderInfo>

    /** The selling quantity of each SKU named in the body; nothing reads the answer's fields yet. */
    @POST("webapi/SalePageV2/GetSellingQtyListNew")
    suspend fun getSellingQtyListNew(@retrofit2.http.Body body: com.nineyi.data.model.salepage.SkuPostRawData): Response<okhttp3.ResponseBody>
}
