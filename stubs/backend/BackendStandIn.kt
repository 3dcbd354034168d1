// Stand-in for the shop's web API (a server that can't be had here): one HTTP server on localhost,
// answering the requests that the app makes from in-memory state seeded by shop.json beside it.
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

class BackendStandIn(dataFile: File = File(System.getProperty("stubs.dir", "stubs"), "backend/shop.json")) {
    private val gson = Gson()

    /** The seeded state; requests read and change it. */
    val state: JsonObject = gson.fromJson(dataFile.readText(), JsonObject::class.java)

    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)

    private val routes = mapOf<String, (Map<String, String>) -> Any>(
        "/webapi/ShopInformation/GetShopInformation" to ::shopInformation,
        "/webapi/ShopInformation/GetShopIntroduction" to ::shopIntroduction,
        "/webapi/AppNotify/GetAnnouncement" to ::announcement,
        "/webapi/AppNotify/GetUpdateMessage" to ::updateMessage,
        "/webapi/Referee/InsertReferee" to ::insertReferee,
        "/webapi/Member/GetMemberBarcode" to ::memberBarcode,
        "/webapi/Member/GetVipInfo" to ::vipInfo,
        "/webapi/Member/GetCarrierCode" to ::carrierCode,
        "/webapi/Notify/GetPushProfiles" to ::pushProfiles,
        "/webapi/Notify/UpdatePushProfiles" to ::updatePushProfiles,
        "/graphql" to ::graphql,
        "/wallet/SendVerifyCode" to ::sendWalletCode,
        "/wallet/VerifyCode" to { q -> walletCodeAnswer(q) },
        "/wallet/SetPasscode" to ::setWalletPasscode,
        "/webapi/ECoupon/GetECouponList" to ::eCouponList,
        "/webapi/ECoupon/GetMemberECouponStatusList" to ::eCouponStatusList,
        "/webapi/ECoupon/TakeECoupon" to ::takeECoupon,
        "/webapi/ECoupon/SetupMemberECouponByCode" to ::setupMemberECouponByCode,
        "/webapi/ECoupon/GetECouponDetail" to ::eCouponDetail,
        "/webapi/ECoupon/VerifyECoupon" to ::verifyECoupon,
        "/webapi/Location/GetLocationDetailList" to { q ->
            val ids = gson.fromJson(q["body"], JsonObject::class.java).getAsJsonArray("locationIds").map { it.asInt }
            mapOf("data" to shops().flatMap { content(it, "stores") }.filter { it["id"].asInt in ids }
                .map { mapOf("id" to it["id"].asInt, "name" to it["name"].asString, "address" to it["address"].asString) })
        },
        "/webapi/ECoupon/GetECouponProductList" to { q ->
            val (shop, coupon) = shopCoupon(q["eCouponId"]) ?: (null to null)
            val list = coupon?.getAsJsonArray("salePageIds")?.mapNotNull { product(shop, it.asInt) }.orEmpty()
            mapOf("returnCode" to "API0001", "data" to mapOf("productList" to list, "count" to list.size))
        },
        "/webapi/ECoupon/GetECouponProductCategoryList" to { q ->
            val (shop, coupon) = shopCoupon(q["eCouponId"]) ?: (null to null)
            val ids = coupon?.getAsJsonArray("salePageIds")?.map { it.asInt }.orEmpty()
            mapOf("returnCode" to "API0001", "categoryList" to products(shop).filter { it["salePageId"].asInt in ids }
                .map { it["category"].asString }.distinct().map { mapOf("code" to it, "title" to it, "count" to 0) })
        },
        "/webapi/Member/GetCmsMemberCardMemberInfo" to ::cmsMemberCardMemberInfo,
        "/webapi/Member/GetRewardPointList" to ::rewardPointList,
        "/webapi/Member/GetMemberInfo" to ::memberInfo,
        "/webapi/Member/GetComplexMemberInfo" to ::complexMemberInfo,
        "/webapi/Member/GetStampPointInfo" to ::stampPointInfo,
        "/webapi/Member/CheckMemberPhotoUpload" to { _ -> photoUpload() },
        "/webapi/Member/StartUploadMemberPhoto" to ::startUploadMemberPhoto,
        "/webapi/TradesOrder/GetLastOrder" to ::lastOrder,
        "/webapi/Member/GetRewardPointDetail" to ::rewardPointDetail,
        "/webapi/Member/GetMemberLocationTradesSummary" to ::locationTradesSummary,
        "/webapi/Referee/IsHasReferee" to ::isHasReferee,
        "/webapi/Referee/GetAppRefereeProfile" to ::appRefereeProfile,
        "/webapi/VIPMember/GetVIPMemberDisplaySettings" to { _ ->
            mapOf("returnCode" to "API0001", "data" to mapOf("IsShowPointExchangeECoupon" to true, "isShowPointSwapEntry" to true,
                "isEnableMembershipCard" to (cardSettings()["display"].asJsonObject["isEnableMembershipCard"]?.asBoolean ?: true)))
        },
        "/webapi/VIPMember/GetMembershipCards" to { _ ->
            mapOf("data" to mapOf("membershipCards" to loyaltyCards().map {
                mapOf("cardMetaId" to it["metaId"].asInt, "isDefault" to it["isDefault"].asBoolean, "isOnline" to it["isOnline"].asBoolean, "membershipCardCode" to it["code"].asString)
            }))
        },
        "/webapi/VIPMember/GetMembershipCardMetas" to { _ -> mapOf("data" to loyalty().getAsJsonArray("cardMetas")) },
        "/webapi/LoyaltyPoint/GetTotalBalancePoint" to ::totalBalancePoint,
        "/webapi/LoyaltyPoint/GetTransactions" to ::loyaltyTransactions,
        "/webapi/LoyaltyPoint/GetIsTransactionLinkEnable" to { _ -> mapOf("returnCode" to "API0001", "data" to mapOf("enableLink" to loyalty()["linkEnabled"].asBoolean)) },
        "/webapi/Search/GetSearchResult" to ::searchResult,
        "/webapi/PromotionEngine/GetTelreMexByIds" to ::telreMexByIds,
        "/webapi/PromotionEngine/GetTelreMex" to ::telreMex,
        "/webapi/Search/GetHotKeywords" to { q -> shop(q)?.getAsJsonArray("hotKeywords") ?: emptyList<Any>() },
        "/fts/Jooii/GetRecommendProductsW2i" to { q ->
            // The products carrying the word first, then the best sellers.
            val word = gson.fromJson(q["body"], JsonObject::class.java)["keyword"].asString
            val carrying = matching(shop(q), word)
            (carrying + products(shop(q)).sortedByDescending { it["sold"].asInt }).distinct().take(q["limit"]?.toIntOrNull() ?: 3)
                .mapNotNull { product(shop(q), it["salePageId"].asInt) }
        },
        "/webapi/BuyAgain/GetBuyAgainProducts" to ::buyAgainProducts,
        "/webapi/Catering/GetReservationOrders" to ::reservationOrders,
        "/webapi/StaffBoard/GetStaffBoardList" to ::staffBoardList,
        "/webapi/Activity/GetActivityDetail" to { q -> detail(shop(q), "activities", q["activityId"]) },
        "/webapi/Album/GetAlbumDetail" to { q -> detail(shops().firstOrNull(), "albums", q["albumId"]) },
        "/webapi/Album/GetAlbumList" to { q -> page(content(shop(q), "albums"), q) },
        "/webapi/Article/GetArticleDetail" to { q -> detail(shops().firstOrNull(), "articles", q["articleId"]) },
        "/webapi/RetailStore/GetRetailStoreList" to ::retailStores,
        "/webapi/RetailStore/SearchRetailStoreList" to { q ->
            val keyword = q["keyword"].orEmpty().lowercase()
            content(shop(q), "stores").filter { s -> listOf("name", "address", "area").any { keyword in s[it].asString.lowercase() } }.map { store(it, null) }
        },
        "/webapi/Login/GetLayoutTemplateData" to { q -> mapOf("picturePath" to mapOf("fullUrl" to login(q)?.get("logoPath")?.asString)) },
        "/webapi/Login/GetThirdPartyAuthInfo" to ::thirdPartyAuthInfo,
        "/webapi/Login/GetLoginButtonVisibility" to { q ->
            mapOf("isEnableFaceBookLogin" to (login(q)?.get("facebookEnabled")?.asBoolean ?: false), "isEnableLineLogin" to (login(q)?.get("lineEnabled")?.asBoolean ?: false))
        },
        "/webapi/Login/GetLineChannelId" to { q -> mapOf("ChannelId" to login(q)?.get("lineChannelId")?.asString.orEmpty()) },
        "/webapi/Login/CheckPhoneStatus" to ::checkPhoneStatus,
        "/webapi/Login/LoginByPassword" to ::loginByPassword,
        "/webapi/Login/LoginWithThirdPartyToken" to ::loginWithThirdPartyToken,
        "/webapi/Login/GetFacebookMemberRegisterStatus" to { q ->
            mapOf("ReturnCode" to "API0001", "IsRegistered" to (q["fbToken"] == state.getAsJsonObject("member")["facebookToken"].asString))
        },
        "/webapi/StoreStock/GetStoreStockByArea" to { q ->
            content(shop(q), "stores").filter { (it.getAsJsonObject("stock")?.get(q["salePageId"])?.asInt ?: 0) > 0 }
                .groupBy { it["area"].asString }
                .map { (area, stores) -> mapOf("area" to area, "cityId" to cityId(shop(q), area), "stores" to stores.map { mapOf("storeId" to it["id"].asInt, "name" to it["name"].asString, "qty" to it.getAsJsonObject("stock")[q["salePageId"]].asInt) }) }
        },
        "/webapi/StoreStock/GetStoreStockByCity" to { q ->
            content(shop(q), "stores").filter { cityId(shop(q), it["area"].asString).toString() == q["cityId"] && (it.getAsJsonObject("stock")?.get(q["salePageId"])?.asInt ?: 0) > 0 }
                .map { mapOf("storeId" to it["id"].asInt, "name" to it["name"].asString, "qty" to it.getAsJsonObject("stock")[q["salePageId"]].asInt) }
        },
        "/webapi/StoreStock/GetStoreStockDescription" to { q -> mapOf("description" to shop(q)?.get("storeStockDescription")?.asString.orEmpty()) },
        "/webapi/Trace/InsertItem" to ::traceInsertItem,
        "/webapi/Trace/DeleteItem" to ::traceDeleteItem,
        "/webapi/Trace/GetSalePageIdList" to { q -> favourites().map { it.asJsonObject["salePageId"].asLong }.filter { id -> products(shop(q)).any { it["salePageId"].asLong == id } } },
        "/webapi/ShoppingCart/AddItem" to ::addCartItem,
        "/webapi/ShoppingCart/GetShoppingCartItemCount" to { q -> cart().filter { it["shopId"].asString == q["shopId"] }.sumOf { it["qty"].asInt } },
        "/webapi/ShoppingCart/GetShoppingCartProductQty" to { q ->
            cart().filter { it["shopId"].asString == q["shopId"] }.groupBy { it["salePageId"].asInt }
                .map { (id, items) -> mapOf("salePageId" to id, "qty" to items.sumOf { it["qty"].asInt }) }
        },
        "/webapi/MembershipCard/GetMemberCards" to { _ ->
            mapOf("data" to mapOf("membershipCards" to memberCards().map { it.asJsonObject }.map { mapOf("membershipCardCode" to it["code"].asString, "cardMetaId" to it["cardMetaId"].asInt, "isDefault" to it["isDefault"].asBoolean, "isOnline" to it["isOnline"].asBoolean) }))
        },
        "/webapi/MembershipCard/GetMemberCardsDetail" to { _ ->
            val rate = cardSettings()["pointToDollarRate"].asBigDecimal
            mapOf("data" to memberCards().map { it.asJsonObject }.map { mapOf("code" to it["code"].asString, "point" to it["point"].asBigDecimal, "pointsToDollars" to it["point"].asBigDecimal.multiply(rate), "walletAmount" to it["walletAmount"].asBigDecimal) })
        },
        "/webapi/MembershipCard/GetCardMeta" to { _ -> mapOf("data" to state.getAsJsonArray("cardMetas")) },
        "/webapi/MembershipCard/GetOperationSettings" to { _ -> mapOf("data" to cardSettings()["operations"]) },
        "/webapi/MembershipCard/GetDisplaySettings" to { _ -> mapOf("data" to cardSettings()["display"]) },
        "/webapi/MembershipCard/GetWalletSettings" to { _ -> mapOf("data" to mapOf("canPay" to cardSettings()["canPay"].asBoolean)) },
        "/webapi/MembershipCard/BindMemberCard" to ::bindMemberCard,
        "/webapi/MembershipCard/UnbindMemberCard" to ::unbindMemberCard,
        "/webapi/MembershipCard/TransferPoint" to ::transferPoint,
        "/webapi/MembershipCard/SetDefaultMemberCard" to ::setDefaultMemberCard,
        "/webapi/AddressBook/GetAddressBookList" to { _ -> addressBooks().map { mapOf("id" to it["id"].asLong, "tag" to it["tag"].asString, "address" to it["address"].asString, "note" to it["note"].asString) } },
        "/webapi/AddressBook/RemoveAddressBook" to ::removeAddressBook,
        "/webapi/RetailStore/GetDeliveryStoreList" to ::deliveryStoreList,
        "/webapi/RetailStore/SwitchDeliveryRetailStore" to ::switchDeliveryRetailStore,
        "/webapi/RetailStore/ConfirmDeliveryAddress" to ::confirmDeliveryAddress,
        "/webapi/Article/GetArticleList" to { q ->
            page(content(shops().firstOrNull(), "articles").filter { it["categoryId"].asString == q["categoryId"] }, q)
        },
        "/webapi/SalePageV2Info/GetSalePageV2Info" to { q ->
            products(shop(q)).firstOrNull { it["salePageId"].asString == q["salePageId"] }?.let { p ->
                val names = shop(q)?.getAsJsonObject("shippingTypeNames")
                mapOf("Title" to p["title"].asString, "Price" to p["price"].asDouble,
                    "ShippingTypeList" to p.getAsJsonArray("shippingTypes").map { mapOf("DisplayString" to (names?.get(it.asString)?.asString ?: it.asString)) })
            } ?: emptyMap<String, Any>()
        },
        "/webapi/Promotion/GetApplicableActivities" to { q ->
            content(shop(q), "promotions").filter { p -> p.getAsJsonArray("salePageIds").any { it.asString == q["salePageId"] } }.map {
                mapOf("Id" to it["id"].asInt, "Tag" to it["tag"].asString, "Title" to it["title"].asString, "Type" to it["type"].asString,
                    "GiftImageUrl" to it["giftImageUrl"]?.asString, "GiftQty" to (it["giftQty"]?.asInt ?: 0))
            }
        },
        "/webapi/Promotion/GetPromotionDetail" to { q ->
            content(shop(q), "promotions").firstOrNull { it["id"].asString == q["promotionId"] }?.let {
                mapOf("Title" to it["title"].asString, "ImageUrl" to it["imageUrl"]?.asString, "MemberLevel" to it["memberLevel"]?.asString)
            } ?: emptyMap<String, Any>()
        },
        "/fts/SpecChart/GetSpecChart" to { q -> products(shop(q)).firstOrNull { it["salePageId"].asString == q["salePageId"] }?.get("specChart") ?: emptyList<Any>() },
        "/webapi/MembershipCard/IsMemberCardForgottenEnable" to { _ -> mapOf("returnCode" to "API0001", "data" to cardSettings()["forgottenEnabled"].asBoolean) },
        "/webapi/MembershipCard/GetForgottenMembershipCards" to { _ ->
            mapOf("returnCode" to "API0001", "data" to forgottenCards().map { mapOf("id" to it["id"].asInt, "cardMetaId" to it["cardMetaId"].asInt, "maskedCode" to it["code"].asString.let { c -> c.take(2) + "*".repeat(c.length - 2) }) })
        },
        "/webapi/MembershipCard/SendForgottenMembershipCardSMSByVoice" to ::sendForgottenCardByVoice,
        "/webapi/ScanBarcode/GetPoyaScanResult" to { q ->
            val store = shops().flatMap { content(it, "stores") }.firstOrNull { it["id"].asString == q["storeId"] }
            val product = shops().flatMap { products(it) }.firstOrNull { it["barcode"]?.asString == q["barcode"] }
            when {
                store == null -> mapOf("ReturnCode" to "API0002", "Message" to "Choose a store first.")
                product == null -> mapOf("ReturnCode" to "API0002", "Message" to "No product has this barcode.")
                else -> mapOf("ReturnCode" to "API0001", "Data" to mapOf("Title" to product["title"].asString,
                    "StockQty" to (store.getAsJsonObject("stock")?.get(product["salePageId"].asString)?.asInt ?: 0)))
            }
        },
        "/webapi/ECoupon/GetPointExchangeECouponList" to ::pointExchangeECouponList,
        "/webapi/ECoupon/ExchangeECouponByPoint" to ::exchangeECouponByPoint,
        "/webapi/ECoupon/RefundECouponExchangePoint" to ::refundECouponExchangePoint,
        "/webapi/LoyaltyPoint/GetRefundECouponExchangePointToggle" to { _ ->
            mapOf("returnCode" to "API0001", "returnMessage" to "", "exchangePointEnabled" to mapOf("isEnabled" to (loyalty()["refundExchangePoint"]?.asBoolean ?: false)))
        },
        "/webapi/ECoupon/GetFirstDownloadECouponList" to ::firstDownloadECoupons,
        "/webapi/ShoppingCart/GetShoppingCartItems" to ::cartItems,
        "/webapi/ShoppingCart/GetQuickCheckoutOrderInfo" to ::quickCheckoutOrderInfo,
        "/webapi/PxPayPlus/GetUpgradeStatus" to { _ -> mapOf("ReturnCode" to "API0001", "IsUpgraded" to (member()["pxPayPlusUpgraded"]?.asBoolean ?: false)) },
        "/webapi/ECoupon/GetNewCouponCenterSwitch" to { q ->
            val shop = shops().firstOrNull { it["shopId"].asString == q["centerId"] }
            mapOf("ReturnCode" to "API0001", "Data" to (shop?.get("newCouponCenter")?.asBoolean ?: false))
        },
        "/webapi/ECoupon/GetTransferredCouponList" to ::transferredCouponList,
    )

    /** The coupons other members gave the member (held with "transferredFrom"), from the start index on. */
    private fun transferredCouponList(query: Map<String, String>): Any {
        val shopCoupons = shops().flatMap { coupons(it) }
        val list = memberCoupons().map { it.asJsonObject }.filter { it.has("transferredFrom") }.map { held ->
            mapOf("ECouponId" to held["couponId"].asLong, "TransferredFrom" to held["transferredFrom"].asString,
                "Name" to shopCoupons.firstOrNull { it["id"].asLong == held["couponId"].asLong }?.get("name")?.asString)
        }
        return mapOf("ReturnCode" to "API0001", "Data" to list.drop(query["startIndex"]?.toIntOrNull() ?: 0))
    }

    /** The base URL that the app's setting ("api.base.url") points at. */
    val baseUrl: String get() = "http://localhost:${server.address.port}/"

    fun start(): BackendStandIn {
        server.createContext("/") { exchange -> answer(exchange) }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        WebPages(state).answer(exchange.requestURI.path, query(exchange))?.let { (type, text) -> return send(exchange, type, text) }
        val route = routes[exchange.requestURI.path]
        val (status, body) = if (route == null) 404 to "{}" else 200 to gson.toJson(route(query(exchange) + body(exchange)))
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** A web page or script. */
    private fun send(exchange: HttpExchange, type: String, text: String) {
        val bytes = text.toByteArray()
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            val (key, value) = it.split('=', limit = 2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }

    /** A GraphQL body's operation name and variables, as query parameters. */
    /** The request body as "body"; a GraphQL body also gives its variables and "operationName". */
    private fun body(exchange: HttpExchange): Map<String, String> {
        val text = exchange.requestBody.readBytes().decodeToString()
        val json = gson.fromJson(text, JsonObject::class.java)
        if (json?.has("operationName") != true) return mapOf("body" to text)
        val variables = json.getAsJsonObject("variables")?.entrySet().orEmpty().associate { it.key to if (it.value.isJsonPrimitive) it.value.asString else it.value.toString() }
        return variables + ("operationName" to json["operationName"].asString) + ("body" to text)
    }

    private fun shop(query: Map<String, String>) = shops().firstOrNull { it["shopId"].asString == query["shopId"] }

    private fun products(shop: JsonObject?) = shop?.getAsJsonArray("products")?.map { it.asJsonObject }.orEmpty()

    private fun product(shop: JsonObject?, id: Int) = products(shop).firstOrNull { it["salePageId"].asInt == id }
        ?.let {
            mapOf("salePageId" to id, "title" to it["title"].asString, "price" to it["price"].asDouble) +
                listOf("suggestPrice", "soldOut", "skus", "needsConfirm", "picList", "isComingSoon").filter(it::has).associateWith { key -> it[key] }
        }

    private fun graphql(query: Map<String, String>): Any {
        val shop = shop(query)
        return when (query["operationName"]) {
            // The shop's home modules in order; a product module's data are its listed products.
            "CmsModules" -> mapOf("data" to mapOf("cmsModules" to shop?.getAsJsonArray("cmsModules")?.map { it.asJsonObject }.orEmpty().map { module ->
                mapOf(
                    "id" to module["id"].asString,
                    "moduleKey" to module["moduleKey"]?.asString,
                    "attributes" to module["attributes"],
                    "data" to (module.getAsJsonArray("salePageIds")?.mapNotNull { product(shop, it.asInt) }
                        ?: module.getAsJsonArray("staffBoardIds")?.mapNotNull { id -> content(shop, "staffBoard").firstOrNull { it["id"].asInt == id.asInt } })
                        ?.map { mapOf("json" to it) },
                )
            }))
            // The best sellers first.
            "HotSaleRankingList" -> mapOf("data" to mapOf("hotSaleRankingList" to mapOf("salePageList" to
                products(shop).sortedByDescending { it["sold"].asInt }.mapNotNull { product(shop, it["salePageId"].asInt) })))
            "AppEnableStatus" -> appEnableStatus(query)
            // The shop's header: its popup ads, whose pictures are under the image route.
            "GetCmsHeader" -> mapOf("data" to mapOf("cmsTheme" to shop?.let {
                mapOf("imageRoutePath" to "${baseUrl}images/", "header" to mapOf("data" to listOf(
                    mapOf("attributes" to mapOf("json" to mapOf("content" to mapOf("items" to it.getAsJsonArray("popupAds")))))
                )))
            }))
            "android_searchFilters" -> searchFilters(shop, query["keyword"].orEmpty())
            else -> mapOf("errors" to listOf(mapOf("message" to "Unknown operation")))
        }
    }

    /** The products the shopper bought before, as the shop sells them now. */
    private fun buyAgainProducts(query: Map<String, String>): Any {
        val shop = shop(query)
        return shop?.getAsJsonArray("buyAgain")?.mapNotNull { product(shop, it.asInt) }.orEmpty()
    }

    /** The staff board's posts that match every given filter (store, staffName, category), and each filter's values. */
    private fun staffBoardList(query: Map<String, String>): Any {
        val posts = content(shop(query), "staffBoard")
        val keys = listOf("store", "staffName", "category")
        return mapOf(
            "cards" to posts.filter { post -> keys.all { key -> query[key].isNullOrEmpty() || post[key].asString == query[key] } },
            "filters" to keys.associateWith { key -> posts.map { it[key].asString }.distinct() },
        )
    }

    private fun reservationOrders(query: Map<String, String>): Any = shop(query)?.getAsJsonArray("reservationOrders") ?: emptyList<Any>()

    private fun content(shop: JsonObject?, kind: String) = shop?.getAsJsonArray(kind)?.map { it.asJsonObject }.orEmpty()

    private fun item(it: JsonObject) = mapOf("Id" to it["id"].asInt, "Title" to it["title"].asString, "Content" to it["content"].asString)

    /** One activity, album or article by id, or API0002 when there is none. */
    private fun detail(shop: JsonObject?, kind: String, id: String?): Any =
        content(shop, kind).firstOrNull { it["id"].asString == id }
            ?.let { mapOf("ReturnCode" to "API0001", "Message" to "", "Data" to item(it)) }
            ?: mapOf("ReturnCode" to "API0002", "Message" to "Not found.")

    /** The given page (from 1) of the list, pageSize a page. */
    private fun page(list: List<JsonObject>, query: Map<String, String>): Any {
        val size = query["pageSize"]?.toIntOrNull()?.coerceAtLeast(1) ?: 10
        val page = query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        return mapOf("ReturnCode" to "API0001", "Message" to "", "Data" to list.drop((page - 1) * size).take(size).map(::item))
    }

    private fun shops() = state.getAsJsonArray("shops").map { it.asJsonObject }

    /** A store area's city id: its place (from 1) among the shop's areas, in store order. */
    private fun cityId(shop: JsonObject?, area: String) = content(shop, "stores").map { it["area"].asString }.distinct().indexOf(area) + 1

    /** The shop's information, or API0002 when no open shop has that id and code. */
    private fun shopInformation(query: Map<String, String>): Any {
        val shop = shops().firstOrNull {
            it["shopId"].asString == query["shopId"] && it["shopCode"].asString == query["shopCode"]
        }
        return when {
            shop == null -> mapOf("ReturnCode" to "API0002", "Message" to "This shop does not exist.")
            shop["closedMessage"].asString.isNotEmpty() ->
                mapOf("ReturnCode" to "API0003", "Message" to shop["closedMessage"].asString)
            else -> mapOf("ReturnCode" to "API0001", "Message" to "", "Data" to mapOf(
                "ShopName" to shop["name"].asString,
                "ShopIntroduceData" to mapOf("Introduce" to shop["introduction"].asString),
                "CustomerServiceList" to shop.getAsJsonArray("customerService").map {
                    mapOf("Title" to it.asJsonObject["title"].asString, "Content" to it.asJsonObject["content"].asString)
                },
                "ShopFunction" to emptyMap<String, Any>(),
            ))
        }
    }

    /** The shop's shopping information, by shop id; a closed shop answers its message. */
    private fun shopIntroduction(query: Map<String, String>): Any {
        val shop = shopById(query)
        return when {
            shop == null -> mapOf("ReturnCode" to "API0002", "Message" to "This shop does not exist.")
            shop["closedMessage"].asString.isNotEmpty() ->
                mapOf("ReturnCode" to "API0003", "Message" to shop["closedMessage"].asString)
            else -> mapOf("ReturnCode" to "API0001", "Message" to "", "Data" to mapOf("ShoppingInfo" to shop["shoppingInfo"].asString))
        }
    }

    private fun shopById(query: Map<String, String>) = shops().firstOrNull { it["shopId"].asString == query["shopId"] }

    /** The shop's announcement ({code, message} in its state), or no data when it has none. */
    private fun announcement(query: Map<String, String>): Any {
        val notice = shopById(query)?.get("announcement")?.takeIf { it.isJsonObject }?.asJsonObject
            ?: return mapOf("ReturnCode" to "API0001", "Message" to "")
        return mapOf("ReturnCode" to "API0001", "Message" to "",
            "Data" to mapOf("Code" to notice["code"].asInt, "Message" to notice["message"].asString))
    }

    /** The shop's app update message ({message, flag} in its state), or API0002 when it has none. */
    private fun updateMessage(query: Map<String, String>): Any {
        val update = shopById(query)?.get("update")?.takeIf { it.isJsonObject }?.asJsonObject
            ?: return mapOf("ReturnCode" to "API0002", "Message" to "No update message.")
        return mapOf("ReturnCode" to "API0001", "Message" to "",
            "Data" to mapOf("Message" to update["message"].asString, "Flag" to update["flag"].asBoolean))
    }

    /** The GraphQL app switch: the first shop's "appEnabled". */
    private fun appEnableStatus(query: Map<String, String>): Any =
        mapOf("data" to mapOf("appState" to mapOf("appEnableStatus" to mapOf("isEnable" to shops().first()["appEnabled"].asBoolean))))
    /** Binds the member to the referee of that code; API2001 names the referee already bound. */
    private fun insertReferee(query: Map<String, String>): Any {
        val member = state.getAsJsonObject("member")
        val referees = state.getAsJsonArray("referees").map { it.asJsonObject }
        val bound = referees.firstOrNull { it["code"].asString == member["refereeCode"].asString }
        val referee = referees.firstOrNull { it["code"].asString == query["refereeCode"] }
        return when {
            bound != null -> mapOf("ReturnCode" to "API2001", "Data" to mapOf("Name" to bound["name"].asString, "Code" to bound["code"].asString))
            referee == null -> mapOf("ReturnCode" to "API0002", "Message" to "No referee has this code.")
            else -> {
                member.addProperty("refereeCode", referee["code"].asString)
                val type = if (member["isNew"].asBoolean) "New" else "None"
                mapOf("ReturnCode" to "API0001", "Data" to mapOf("RegisterType" to type))
            }
        }
    }

    /** The member's barcode and its type. */
    private fun memberBarcode(query: Map<String, String>): Any {
        val member = state.getAsJsonObject("member")
        return mapOf("ReturnCode" to "API0001", "Data" to mapOf("Barcode" to member["barcode"].asString, "BarcodeType" to member["barcodeType"].asString))
    }

    /** The member's VIP info: the shop's member card the member holds, if any. */
    private fun vipInfo(query: Map<String, String>): Any {
        val card = state.getAsJsonObject("member")["vipCard"]?.takeIf { it.isJsonObject }?.asJsonObject
        return mapOf("ReturnCode" to "API0001", "datum" to mapOf("vipShopMemberCard" to card?.let { mapOf("cardCode" to it["cardCode"].asString) }))
    }

    /** The member's e-invoice carrier. */
    private fun carrierCode(query: Map<String, String>): Any =
        mapOf("ReturnCode" to "API0001", "Data" to mapOf("CarrierCode" to state.getAsJsonObject("member")["carrierCode"].asString))

    /** The member's push profiles, each on or off. */
    private fun pushProfiles(query: Map<String, String>): Any =
        mapOf("ReturnCode" to "API0001", "Data" to mapOf("APPPushProfileList" to state.getAsJsonArray("pushProfiles")))

    /** Saves the on/off switch of each sent profile, by name. */
    private fun updatePushProfiles(query: Map<String, String>): Any {
        val sent = gson.fromJson(query["body"], JsonObject::class.java).getAsJsonObject("Data").getAsJsonArray("APPPushProfileList")
        for (profile in sent.map { it.asJsonObject }) {
            state.getAsJsonArray("pushProfiles").map { it.asJsonObject }.firstOrNull { it["Name"] == profile["Name"] }
                ?.addProperty("IsTurnOn", profile["IsTurnOn"].asBoolean)
        }
        return mapOf("ReturnCode" to "API0001", "Message" to "")
    }

    private fun store(it: JsonObject, distance: Double?) = mapOf(
        "id" to it["id"].asInt, "name" to it["name"].asString, "address" to it["address"].asString,
        "area" to it["area"].asString, "distance" to distance,
    )

    /** The shop's stores with their distance (km) from the given point, nearest first; nearbyOnly keeps those within 10 km. */
    private fun retailStores(query: Map<String, String>): Any {
        val lat = query["latitude"]?.toDoubleOrNull()
        val lng = query["longitude"]?.toDoubleOrNull()
        if (lat == null || lng == null) return content(shop(query), "stores").map { store(it, null) }
        return content(shop(query), "stores")
            .map { store(it, distanceKm(lat, lng, it["latitude"].asDouble, it["longitude"].asDouble)) }
            .filter { query["nearbyOnly"] != "true" || (it["distance"] as Double) <= 10.0 }
            .sortedBy { it["distance"] as Double }
    }

    private fun addressBooks() = state.getAsJsonArray("addressBooks").map { it.asJsonObject }

    private fun deliveryCities() = state.getAsJsonArray("deliveryCities").map { it.asJsonObject }

    /** Removes the member's saved address with that id. */
    private fun removeAddressBook(query: Map<String, String>): Any {
        val books = state.getAsJsonArray("addressBooks")
        val book = books.firstOrNull { it.asJsonObject["id"].asString == query["addressBookId"] }
            ?: return mapOf("ReturnCode" to "API0002", "Message" to "This address is not in the address book")
        books.remove(book)
        return mapOf("ReturnCode" to "API0001", "Message" to "")
    }

    /**
     * Switches the delivery to an address: a saved one (by id or by its text) or "latitude, longitude";
     * the store is the one asked for, else the nearest within 10 km. The city is the saved address's,
     * or the nearest store's for a location. Kept as the delivery draft until confirmed.
     */
    private fun switchDeliveryRetailStore(query: Map<String, String>): Any {
        val address = query["address"].orEmpty()
        val book = addressBooks().firstOrNull { it["id"].asString == query["addressBookId"] }
            ?: addressBooks().firstOrNull { it["address"].asString == address }
        val point = book?.let { it["latitude"].asDouble to it["longitude"].asDouble }
            ?: address.split(',').mapNotNull { it.trim().toDoubleOrNull() }.takeIf { it.size == 2 }?.let { it[0] to it[1] }
        val stores = content(shop(query), "stores")
        val nearest = point?.let { (lat, lng) ->
            stores.map { it to distanceKm(lat, lng, it["latitude"].asDouble, it["longitude"].asDouble) }
                .filter { it.second <= 10.0 }.minByOrNull { it.second }?.first
        }
        val store = query["storeId"]?.let { id -> stores.firstOrNull { it["id"].asString == id } } ?: nearest
        val city = book?.get("cityCode")?.asString
            ?: nearest?.let { s -> deliveryCities().firstOrNull { c -> c.getAsJsonArray("storeIds").any { it.asInt == s["id"].asInt } } }?.get("code")?.asString
        val draft = JsonObject().apply {
            addProperty("address", address)
            book?.let { addProperty("addressBookId", it["id"].asLong) }
            addProperty("cityCode", city)
            store?.let { addProperty("storeId", it["id"].asInt) }
            point?.let { addProperty("latitude", it.first); addProperty("longitude", it.second) }
        }
        state.add("deliveryDraft", draft)
        return mapOf(
            "address" to address, "addressId" to book?.get("id")?.asLong, "cityCodeName" to city,
            "storeId" to store?.get("id")?.asInt, "storeName" to store?.get("name")?.asString,
        )
    }

    /** The stores of a city, with their distance (km, one decimal) from the delivery draft's address, nearest first. */
    private fun deliveryStoreList(query: Map<String, String>): Any {
        val ids = deliveryCities().firstOrNull { it["code"].asString == query["cityCodeName"] }?.getAsJsonArray("storeIds")?.map { it.asInt }.orEmpty()
        val draft = state.getAsJsonObject("deliveryDraft")
        return content(shop(query), "stores").filter { it["id"].asInt in ids }.map {
            val km = if (draft?.has("latitude") == true) distanceKm(draft["latitude"].asDouble, draft["longitude"].asDouble, it["latitude"].asDouble, it["longitude"].asDouble) else 0.0
            mapOf("storeId" to it["id"].asInt, "storeName" to it["name"].asString, "distance" to Math.round(km * 10) / 10.0)
        }.sortedBy { it["distance"] as Double }
    }

    /** Confirms the delivery draft's address with the store; switchStatus is 1 when the member's delivery store changes. */
    private fun confirmDeliveryAddress(query: Map<String, String>): Any {
        val storeId = query["storeId"]?.toIntOrNull()
        val store = content(shop(query), "stores").firstOrNull { it["id"].asInt == storeId }
            ?: return mapOf("ReturnCode" to "API0002", "Message" to "No delivery store chosen")
        val previous = state.getAsJsonObject("delivery")?.get("storeId")?.asInt
        val address = state.getAsJsonObject("deliveryDraft")?.get("address")?.asString.orEmpty()
        state.add("delivery", JsonObject().apply {
            addProperty("address", address)
            addProperty("cityCode", query["cityCodeName"])
            addProperty("storeId", storeId)
            query["addressBookId"]?.toLongOrNull()?.let { addProperty("addressBookId", it) }
        })
        return mapOf(
            "storeId" to storeId, "storeName" to store["name"].asString, "address" to address,
            "switchStatus" to if (previous == storeId) 0 else 1, "label" to store["name"].asString,
            "dimension" to deliveryCities().firstOrNull { it["code"].asString == query["cityCodeName"] }?.get("name")?.asString,
            "nonInteraction" to false,
        )
    }

    private fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = Math.sin(dLat / 2).let { it * it } +
            Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2).let { it * it }
        return 6371 * 2 * Math.asin(Math.sqrt(a))
    }

    private fun coupons(shop: JsonObject?) = shop?.getAsJsonArray("coupons")?.map { it.asJsonObject }.orEmpty()

    private fun memberCoupons() = state.getAsJsonObject("member").getAsJsonArray("coupons")

    private fun date(time: Long) = mapOf("timeLong" to time)

    /** The shop's e-coupons (not those exchanged for points); one can be taken while some remain. */
    private fun eCouponList(query: Map<String, String>): Any = coupons(shop(query)).filter { it["exchangePoint"] == null }.map {
        mapOf(
            "ECouponId" to it["id"].asLong, "Name" to it["name"].asString, "ECouponTypeDef" to "ECoupon", "IsOnline" to true,
            "StartDateTime" to date(it["start"].asLong), "EndDateTime" to date(it["end"].asLong),
            "UsingStartDateTime" to date(it["usingStart"].asLong), "UsingEndDateTime" to date(it["usingEnd"].asLong),
            "HasRemainedECoupon" to (it["remaining"].asInt > 0), "UseDurationType" to it["useDurationType"].asString,
        )
    }

    /** The member's coupons among the asked ids; a relative coupon's use period starts when it was taken. */
    private fun eCouponStatusList(query: Map<String, String>): Any {
        val ids = gson.fromJson(query["body"], JsonObject::class.java)["ECouponIds"].asString.split(',').mapNotNull { it.toLongOrNull() }
        val shopCoupons = shops().flatMap { coupons(it) }
        val statuses = memberCoupons().map { it.asJsonObject }.withIndex().filter { it.value["couponId"].asLong in ids }.map { (index, held) ->
            val coupon = shopCoupons.first { it["id"].asLong == held["couponId"].asLong }
            val relative = coupon["useDurationType"].asString == "Relative"
            val takenAt = held["takenAt"].asLong
            mapOf(
                "ECouponId" to held["couponId"].asLong, "ECouponSlaveId" to index + 1L, "HasNormalCoupon" to !held["used"].asBoolean,
                "UsingStartDateTime" to date(if (relative) takenAt else coupon["usingStart"].asLong),
                "UsingEndDateTime" to date(if (relative) takenAt + coupon["relativeDays"].asLong * 86_400_000L else coupon["usingEnd"].asLong),
            )
        }
        return mapOf("MemberECouponStatusList" to statuses)
    }

    /** Takes a coupon for the member: one of its remaining, unless the member holds an unused one; answers its code. */
    private fun takeECoupon(query: Map<String, String>): Any {
        val coupon = coupons(shop(query)).firstOrNull { it["id"].asString == query["eCouponId"] }
            ?: return mapOf("ReturnCode" to "API0002", "Message" to "No such coupon.")
        val held = memberCoupons().map { it.asJsonObject }.filter { it["couponId"].asLong == coupon["id"].asLong }
        return when {
            held.any { !it["used"].asBoolean } -> mapOf("ReturnCode" to "API0004", "Message" to "The coupon is already taken.")
            coupon["remaining"].asInt <= 0 -> mapOf("ReturnCode" to "API0003", "Message" to "All coupons are taken.")
            else -> {
                coupon.addProperty("remaining", coupon["remaining"].asInt - 1)
                val code = "C${coupon["id"].asLong}-%04d".format(held.size + 1)
                memberCoupons().add(JsonObject().apply {
                    addProperty("couponId", coupon["id"].asLong)
                    addProperty("code", code)
                    addProperty("used", false)
                    addProperty("takenAt", System.currentTimeMillis())
                })
                mapOf("ReturnCode" to "API0001", "Data" to code)
            }
        }
    }

    /** Collects the coupon that the code names, as taking it does; one whose use period starts later answers that start. */
    private fun setupMemberECouponByCode(query: Map<String, String>): Any {
        val coupon = coupons(shop(query)).firstOrNull { it["keyinCode"]?.asString == query["code"] }
            ?: return mapOf("ReturnCode" to "API0002", "Message" to "No coupon has this code.")
        val taken = takeECoupon(query + ("eCouponId" to coupon["id"].asString)) as Map<*, *>
        if (taken["ReturnCode"] != "API0001") return taken
        val start = if (coupon["useDurationType"].asString == "Relative") System.currentTimeMillis() else coupon["usingStart"].asLong
        val item = mapOf("ECouponId" to coupon["id"].asLong, "ECouponSlaveId" to memberCoupons().size().toLong(), "UsingStartDateTime" to date(start))
        return if (start > System.currentTimeMillis()) mapOf("ReturnCode" to "API0005", "Message" to "The coupon is collected.", "Data" to item)
        else mapOf("ReturnCode" to "API0001", "Data" to item)
    }

    /** The shop and the coupon of that id. */
    private fun shopCoupon(id: String?) = shops().firstNotNullOfOrNull { shop -> coupons(shop).firstOrNull { it["id"].asString == id }?.let { shop to it } }

    /** A coupon's detail; its stores are those it names, else all of the shop's. */
    private fun eCouponDetail(query: Map<String, String>): Any {
        val (shop, coupon) = shopCoupon(query["eCouponId"]) ?: return mapOf("ReturnCode" to "API0002")
        return mapOf("ReturnCode" to "API0001", "ECouponDetail" to mapOf(
            "Id" to coupon["id"].asLong, "SlaveId" to query["slaveId"]?.toLongOrNull(), "Name" to coupon["name"].asString,
            "DiscountPrice" to (coupon["discountPrice"]?.asDouble ?: 0.0), "ECouponUsingMinPrice" to (coupon["minPrice"]?.asDouble ?: 0.0),
            "UsingStartDateTime" to date(coupon["usingStart"].asLong), "UsingEndDateTime" to date(coupon["usingEnd"].asLong),
            "ShopName" to shop["name"].asString, "Rules" to coupon["rules"]?.asString, "IsOffline" to true,
            "ExchangePoint" to (coupon["exchangePoint"]?.asInt ?: 0),
            "LocationIds" to (coupon.getAsJsonArray("storeIds")?.map { it.asInt } ?: content(shop, "stores").map { it["id"].asInt }),
        ))
    }

    /**
     * Uses the member's coupon (its slave id is its place in the member's coupons, from 1) at the
     * coupon's first store: a coupon not held answers API0002, a used one API0003.
     */
    private fun verifyECoupon(query: Map<String, String>): Any {
        val (shop, coupon) = shopCoupon(query["eCouponId"]) ?: return mapOf("ReturnCode" to "API0002")
        val held = memberCoupons().map { it.asJsonObject }.getOrNull((query["slaveId"]?.toIntOrNull() ?: 0) - 1)
            ?.takeIf { it["couponId"].asLong == coupon["id"].asLong } ?: return mapOf("ReturnCode" to "API0002")
        if (held["used"].asBoolean) return mapOf("ReturnCode" to "API0003")
        val store = coupon.getAsJsonArray("storeIds")?.firstOrNull()?.asLong ?: content(shop, "stores").first()["id"].asLong
        val usedAt = java.text.SimpleDateFormat("yyyy/MM/dd HH:mm").format(java.util.Date())
        held.addProperty("used", true)
        held.addProperty("usedAt", usedAt)
        return mapOf("ReturnCode" to "API0001", "Data" to mapOf(
            "ECouponId" to coupon["id"].asLong, "ECouponSlaveId" to query["slaveId"]!!.toLong(), "BarCodeTypeDef" to "Code128",
            "ECouponCode" to held["code"].asString, "UsingDateTime" to usedAt, "ExchangeLocationId" to store,
        ))
    }

    /**
     * The member zone's header card: the member's tier is the highest whose threshold the member's
     * spending (store and app trades) reaches; the next tier's threshold is the goal.
     */
    private fun cmsMemberCardMemberInfo(query: Map<String, String>): Any {
        val member = state.getAsJsonObject("member")
        val trades = member.getAsJsonArray("trades").map { it.asJsonObject }
        fun sum(channel: String) = trades.filter { it["channel"].asString == channel }.sumOf { it["amount"].asBigDecimal }
        val spent = sum("store") + sum("app")
        val tiers = state.getAsJsonArray("memberTiers").map { it.asJsonObject }.sortedBy { it["threshold"].asBigDecimal }
        val tier = tiers.last { it["threshold"].asBigDecimal <= spent }
        val next = tiers.firstOrNull { it["threshold"].asBigDecimal > spent }
        val conditions = next?.let {
            val gap = it["threshold"].asBigDecimal - spent
            listOf(mapOf("type" to "Upgrade", "descriptionType" to "Text", "paramValue" to gap,
                "description" to "Spend {ParamValue} more to reach ${it["name"].asString}", "isAchieved" to false))
        }.orEmpty()
        return mapOf("ReturnCode" to "API0001", "Data" to mapOf(
            "displaySettings" to mapOf("isShowMemberPhoto" to true, "isShowSmallMemberCard" to true, "IsShowTotalTradesSum" to true,
                "IsShowTierTradesSum" to true, "IsInfoSecurityEnable" to member["infoSecurity"].asBoolean),
            "photoUrl" to member["photoUrl"].asString,
            "photoPermission" to mapOf("allowed" to member["photoUploadEnabled"].asBoolean),
            "useSmallCardPhoto" to true,
            "vipMemberData" to mapOf("vipMemberInfo" to mapOf("fullName" to member["fullName"].asString)),
            "crmMemberTier" to mapOf("MemberCardName" to tier["name"].asString, "MemberCardLevel" to tier["level"].asInt,
                "EndDateTime" to mapOf("timeLong" to member["tierEndTime"].asLong, "timezone" to "+8"),
                "DailySummary" to mapOf("title" to "Total spending", "achieveAmount" to spent,
                    "gapAmount" to (next?.get("threshold")?.asBigDecimal ?: spent), "descriptionList" to conditions)),
            "crmShopMemberCardData" to mapOf("UpgradeType" to "TierByTier", "MemberCardList" to tiers.map {
                mapOf("Level" to it["level"].asInt, "isHiddenLevel" to false, "UpgradeConditionList" to listOf(mapOf("Type" to "TradesSum")))
            }),
            "tradesInfo" to mapOf("locationTradesSum" to sum("store"), "mobileTradesSum" to sum("app")),
        ))
    }

    /** The rewards the member can take, those within the member's points first. */
    private fun rewardPointList(query: Map<String, String>): Any {
        val member = state.getAsJsonObject("member")
        val points = member["points"].asInt
        val rewards = member.getAsJsonArray("rewards").map { it.asJsonObject }.sortedBy { it["point"].asInt > points }
        return mapOf("ReturnCode" to "API0001", "Data" to rewards.map {
            mapOf("Id" to it["id"].asInt, "Title" to it["title"].asString, "Point" to it["point"].asInt)
        })
    }

    /** The shop's products whose title or tags carry the keyword (any case). */
    private fun matching(shop: JsonObject?, keyword: String) = products(shop).filter { p ->
        p["title"].asString.contains(keyword, true) || p.getAsJsonArray("tags")?.any { it.asString.contains(keyword, true) } == true
    }

    private fun keys(p: JsonObject, name: String) = p.getAsJsonArray(name)?.map { it.asString }.orEmpty()

    /** A page of the matching products, narrowed by category, price, pay and shipping types, in the asked order. */
    private fun searchResult(q: Map<String, String>): Any {
        val shop = shop(q)
        val pays = q["payTypes"].orEmpty().split(',').filter { it.isNotEmpty() }
        val ships = q["shippingTypes"].orEmpty().split(',').filter { it.isNotEmpty() }
        val found = matching(shop, q["keyword"].orEmpty()).filter { p ->
            val price = p["price"].asDouble
            (q["category"] == null || p["category"]?.asString == q["category"]) &&
                (q["minPrice"]?.toDoubleOrNull()?.let { price >= it } ?: true) &&
                (q["maxPrice"]?.toDoubleOrNull()?.let { price <= it } ?: true) &&
                keys(p, "payTypes").containsAll(pays) && keys(p, "shippingTypes").containsAll(ships)
        }.let { list ->
            when (q["orderBy"]) {
                "PriceLowToHigh" -> list.sortedBy { it["price"].asDouble }
                "PriceHighToLow" -> list.sortedByDescending { it["price"].asDouble }
                "Newest" -> list.sortedByDescending { it["salePageId"].asInt }
                else -> list
            }
        }
        val offset = q["offset"]?.toIntOrNull() ?: 0
        val count = q["count"]?.toIntOrNull()?.coerceAtLeast(1) ?: 50
        val page = found.drop(offset).take(count)
        return mapOf(
            "TotalCount" to found.size,
            "NextOffset" to if (offset + count < found.size) offset + count else -1,
            "Min" to found.minOfOrNull { it["price"].asDouble }, "Max" to found.maxOfOrNull { it["price"].asDouble },
            "Products" to page.mapNotNull { product(shop, it["salePageId"].asInt) },
            "OrderBy" to q["orderBy"],
        )
    }

    /** The categories (with their counts), pay and shipping types of the products carrying the keyword. */
    private fun searchFilters(shop: JsonObject?, keyword: String): Any {
        val found = matching(shop, keyword)
        val titles = shop?.getAsJsonObject("filterTitles")
        fun options(name: String) = found.flatMap { keys(it, name) }.distinct().map { mapOf("key" to it, "title" to (titles?.get(it)?.asString ?: it)) }
        val categories = found.mapNotNull { it["category"]?.asString }.groupingBy { it }.eachCount()
            .map { (key, n) -> mapOf("key" to key, "title" to (titles?.get(key)?.asString ?: key), "count" to n) }
        return mapOf("data" to mapOf("searchFilters" to mapOf("categories" to categories, "payTypes" to options("payTypes"), "shippingTypes" to options("shippingTypes"))))
    }

    private fun member() = state.getAsJsonObject("member")

    private fun tierOf(spent: java.math.BigDecimal) =
        state.getAsJsonArray("memberTiers").map { it.asJsonObject }.sortedBy { it["threshold"].asBigDecimal }.last { it["threshold"].asBigDecimal <= spent }

    private fun trades(channel: String?) = member().getAsJsonArray("trades").map { it.asJsonObject }.filter { channel == null || it["channel"].asString == channel }

    /** The member's name and membership cards (the VIP card, the default one, when the member holds it). */
    private fun memberInfo(query: Map<String, String>): Any {
        val card = member()["vipCard"]?.takeIf { it.isJsonObject }?.asJsonObject
        val cards = listOfNotNull(card?.let { mapOf("cardMetaId" to 1, "membershipCardCode" to it["cardCode"].asString, "isDefault" to true, "isOnline" to true) })
        return mapOf("ReturnCode" to "API0001", "data" to mapOf("fullName" to member()["fullName"].asString, "membershipCards" to cards))
    }

    /** The member's name, with the contact details and the tier and points only as asked. */
    private fun complexMemberInfo(query: Map<String, String>): Any {
        val member = member()
        val details = query["includeDetails"] == "true"
        val membership = query["includeMembership"] == "true"
        return mapOf("ReturnCode" to "API0001", "Data" to mapOf(
            "FullName" to member["fullName"].asString,
            "Email" to member["email"].asString.takeIf { details }, "CellPhone" to member["cellPhone"].asString.takeIf { details },
            "TierName" to tierOf(trades(null).sumOf { it["amount"].asBigDecimal })["name"].asString.takeIf { membership },
            "Points" to member["points"].asInt.takeIf { membership },
        ))
    }

    /** The member's stamps and the shop's stamp card size. */
    private fun stampPointInfo(query: Map<String, String>): Any {
        val shop = shop(query) ?: return mapOf("ReturnCode" to "API4001")
        return mapOf("ReturnCode" to "API0001", "Data" to mapOf("Collected" to member()["stamps"].asInt, "Goal" to shop["stampGoal"].asInt))
    }

    private fun photoUpload() = mapOf("ReturnCode" to "API0001", "Data" to mapOf("IsEnabled" to member()["photoUploadEnabled"].asBoolean, "PhotoUrl" to member()["photoUrl"].asString))

    /** Stores the uploaded photo as the member's, when the member may upload one. */
    private fun startUploadMemberPhoto(query: Map<String, String>): Any {
        if (!member()["photoUploadEnabled"].asBoolean) return mapOf("ReturnCode" to "API4003", "Data" to mapOf("IsEnabled" to false))
        member().addProperty("photoUrl", query["photoPath"].orEmpty())
        return photoUpload()
    }

    /** The account's latest order in the shop, if any. */
    private fun lastOrder(query: Map<String, String>): Any {
        val order = member().getAsJsonArray("orders").map { it.asJsonObject }
            .filter { it["shopId"].asString == query["shopId"] && it["account"].asString == query["accountId"] }
            .maxByOrNull { it["time"].asLong }
        return mapOf("ReturnCode" to "API0001", "Data" to order?.let {
            mapOf("OrderCode" to it["code"].asString, "Items" to it.getAsJsonArray("items").map { item -> item.asString }, "Total" to it["total"].asDouble)
        })
    }

    /** The member's points and how many rewards they are enough for. */
    private fun rewardPointDetail(query: Map<String, String>): Any {
        val points = member()["points"].asInt
        val within = member().getAsJsonArray("rewards").count { it.asJsonObject["point"].asInt <= points }
        return mapOf("ReturnCode" to "API0001", "Data" to mapOf("Balance" to points, "RewardsWithin" to within))
    }

    /** How many of the member's trades were in the shop's stores, and their sum. */
    private fun locationTradesSummary(query: Map<String, String>): Any {
        val store = trades("store")
        return mapOf("ReturnCode" to "API0001", "Data" to mapOf("TradesCount" to store.size, "TradesSum" to store.sumOf { it["amount"].asBigDecimal }))
    }

    /** Whether the member is bound to a referee; the referee's id is its place in the list, from 1. */
    private fun isHasReferee(query: Map<String, String>): Any {
        val index = state.getAsJsonArray("referees").indexOfFirst { it.asJsonObject["code"].asString == member()["refereeCode"].asString }
        return mapOf("ReturnCode" to "API0001", "Data" to mapOf("IsHasReferee" to (index >= 0), "RefereeId" to index + 1))
    }

    /** The referee of that id. */
    private fun appRefereeProfile(query: Map<String, String>): Any {
        val referee = state.getAsJsonArray("referees").map { it.asJsonObject }.getOrNull((query["refereeId"]?.toIntOrNull() ?: 0) - 1)
            ?: return mapOf("ReturnCode" to "API4004")
        return mapOf("ReturnCode" to "API0001", "Data" to mapOf("Name" to referee["name"].asString, "Code" to referee["code"].asString, "LocationName" to referee["locationName"]?.asString))
    }

    private fun login(query: Map<String, String>) = shop(query)?.getAsJsonObject("login")

    /** The shop's third-party login button and page; API0002 when the shop has none. */
    private fun thirdPartyAuthInfo(query: Map<String, String>): Any {
        val login = login(query)
        val text = login?.get("thirdPartyButton")?.asString ?: return mapOf("ReturnCode" to "API0002", "data" to mapOf("thirdPartyBtnContent" to "", "url" to ""))
        return mapOf("ReturnCode" to "API0001", "data" to mapOf("thirdPartyBtnContent" to text, "url" to login["thirdPartyPath"].asString))
    }

    /** A number without its trunk 0, so that 0912... and 912... are the same phone. */
    private fun phone(number: String?) = number.orEmpty().removePrefix("0")

    private fun isMemberPhone(query: Map<String, String>): Boolean {
        val member = state.getAsJsonObject("member")
        return query["countryCode"] == member["countryCode"].asString && phone(query["phone"]) == phone(member["phone"].asString)
    }

    /** The member's phone logs in with its password; a phone the shop must verify first verifies; any other registers. */
    private fun checkPhoneStatus(query: Map<String, String>): Any {
        val verify = login(query)?.getAsJsonArray("verifyPhones")?.any { phone(it.asString) == phone(query["phone"]) } == true
        val status = when {
            isMemberPhone(query) -> "Login"
            verify -> "PhoneVerify"
            else -> "Register"
        }
        return mapOf("ReturnCode" to "API0001", "Status" to status, "MemberId" to if (status == "Login") 1 else 0,
            "Token" to if (verify) "verify-" + phone(query["phone"]) else "", "VerifyType" to 0)
    }

    /** The account type is "Email" for a login with the member's own password, else the token's kind. */
    private fun loggedIn(member: JsonObject, typeDef: String = "Email"): Any {
        member.addProperty("loggedIn", true)
        member.addProperty("auth", java.util.UUID.randomUUID().toString())
        return mapOf("ReturnCode" to "API0001", "FullName" to member["fullName"].asString, "Auth" to member["auth"].asString, "Email" to member["email"].asString, "TypeDef" to typeDef)
    }

    /** The member's phone and password log the member in; API1001 for a wrong one. */
    private fun loginByPassword(query: Map<String, String>): Any {
        val member = state.getAsJsonObject("member")
        return if (isMemberPhone(query) && query["password"] == member["password"].asString) loggedIn(member)
        else mapOf("ReturnCode" to "API1001", "Message" to "The phone number or password is wrong")
    }

    /** A Facebook or LINE token of the member logs the member in; API1002 for a token of no member. */
    private fun loginWithThirdPartyToken(query: Map<String, String>): Any {
        val member = state.getAsJsonObject("member")
        val field = when (query["type"]) { "Facebook" -> "facebookToken"; "Line" -> "lineToken"; else -> null }
        return if (field != null && query["token"] == member[field].asString) loggedIn(member, query["type"].orEmpty())
        else mapOf("ReturnCode" to "API1002", "Message" to "No member has signed in with this account")
    }

    private fun favourites() = state.getAsJsonObject("member").getAsJsonArray("favourites")

    /** The member's favourite: the product (its sale page id as "data") of the shop whose code is the key; answers its trace id. */
    private fun traceInsertItem(q: Map<String, String>): Any {
        val shop = shops().firstOrNull { it["shopCode"].asString == q["shopApiAppKey"] } ?: return "0"
        val id = q["data"]?.toIntOrNull()?.takeIf { product(shop, it) != null } ?: return "0"
        val held = favourites().map { it.asJsonObject }.firstOrNull { it["salePageId"].asInt == id }
        if (held != null) return held["traceId"].asString
        val traceId = (favourites().maxOfOrNull { it.asJsonObject["traceId"].asInt } ?: 0) + 1
        favourites().add(JsonObject().apply { addProperty("traceId", traceId); addProperty("salePageId", id) })
        return traceId.toString()
    }

    private fun traceDeleteItem(q: Map<String, String>): Any {
        val held = favourites().map { it.asJsonObject }.firstOrNull { it["traceId"].asString == q["traceId"] }
            ?: return mapOf("ReturnCode" to "API0002", "Message" to "No such favourite.")
        favourites().remove(held)
        return mapOf("ReturnCode" to "API0001", "Message" to "")
    }

    private fun cart() = state.getAsJsonObject("member").getAsJsonArray("cart").map { it.asJsonObject }

    /** Adds qty of a product (with its option, when it has options) to the member's cart. */
    private fun addCartItem(q: Map<String, String>): Any {
        val shop = shop(q)
        val item = products(shop).firstOrNull { it["salePageId"].asString == q["salePageId"] }
            ?: return mapOf("ReturnCode" to "API0002", "Message" to "No such product.")
        val sku = q["sku"].orEmpty()
        if (item.has("skus") && item.getAsJsonArray("skus").none { it.asString == sku }) return mapOf("ReturnCode" to "API0003", "Message" to "Choose an option.")
        state.getAsJsonObject("member").getAsJsonArray("cart").add(JsonObject().apply {
            addProperty("shopId", shop!!["shopId"].asInt)
            addProperty("salePageId", item["salePageId"].asInt)
            addProperty("sku", sku)
            addProperty("qty", q["qty"]?.toIntOrNull() ?: 1)
        })
        return mapOf("ReturnCode" to "API0001", "Message" to "")
    }

    private fun saleServices(shop: JsonObject?) = shop?.getAsJsonArray("saleServices")?.map { it.asJsonObject }.orEmpty()

    private fun categoryProducts(shop: JsonObject?, category: JsonObject) =
        keys(category, "productCategories").let { kinds -> products(shop).filter { it["category"]?.asString in kinds } }

    /** The service types with their categories: every shop's for shop id 0, only the given category ids when given, empty categories only when asked. */
    private fun telreMexByIds(q: Map<String, String>): Any {
        val ids = q["categoryIds"].orEmpty().split(',').mapNotNull { it.trim().toIntOrNull() }
        return shops().filter { q["shopId"] == "0" || it["shopId"].asString == q["shopId"] }.flatMap { shop ->
            saleServices(shop).map { service ->
                val categories = service.getAsJsonArray("categories").map { it.asJsonObject }
                    .filter { (ids.isEmpty() || it["id"].asInt in ids) && (q["includeEmpty"] == "true" || categoryProducts(shop, it).isNotEmpty()) }
                mapOf("ServiceType" to service["serviceType"].asString, "Title" to service["title"].asString,
                    "Categories" to categories.map { mapOf("id" to it["id"].asInt, "name" to it["name"].asString) })
            }
        }
    }

    /** A page (from 0) of a category's sale pages carrying the keyword, by sales, price or newest as sortType says. */
    private fun telreMex(q: Map<String, String>): Any {
        val shop = shop(q)
        val category = saleServices(shop).flatMap { it.getAsJsonArray("categories").map { c -> c.asJsonObject } }
            .firstOrNull { it["id"].asString == q["categoryId"] }
        val found = category?.let { categoryProducts(shop, it) }.orEmpty().filter { it["title"].asString.contains(q["keyword"].orEmpty(), true) }.let { list ->
            when (q["sortType"]) {
                "1" -> list.sortedBy { it["price"].asDouble }
                "2" -> list.sortedByDescending { it["price"].asDouble }
                "3" -> list.sortedByDescending { it["salePageId"].asInt }
                else -> list.sortedByDescending { it["sold"].asInt }
            }
        }
        val size = q["pageSize"]?.toIntOrNull()?.coerceAtLeast(1) ?: 20
        val index = q["pageIndex"]?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        return mapOf("TotalCount" to found.size, "SalePageList" to found.drop(index * size).take(size).map {
            mapOf("SalePageId" to it["salePageId"].asInt, "Title" to it["title"].asString, "Price" to it["price"].asDouble)
        })
    }

    /** The member's cards, and the shop's issued cards nobody has bound. */
    private fun memberCards() = state.getAsJsonObject("member").getAsJsonArray("memberCards")

    private fun issuedCards() = state.getAsJsonArray("issuedCards")

    private fun cardSettings() = state.getAsJsonObject("memberCardSettings")

    private fun sent(query: Map<String, String>) = gson.fromJson(query["body"], JsonObject::class.java)

    private fun card(list: com.google.gson.JsonArray, code: String?) = list.map { it.asJsonObject }.firstOrNull { it["code"].asString == code }

    /** Binds an issued card by its code: it moves to the member's cards. */
    private fun bindMemberCard(query: Map<String, String>): Any {
        val code = sent(query)["cardCode"]?.asString.orEmpty()
        if (code.isBlank()) return mapOf("returnCode" to "API0003", "message" to "No card code")
        val card = card(issuedCards(), code) ?: return mapOf("returnCode" to "API0002", "message" to "Unknown card code")
        issuedCards().remove(card)
        memberCards().add(card)
        return mapOf("returnCode" to "API0001", "data" to mapOf("membershipCardCode" to code))
    }

    /** Unbinds one of the member's cards; the card applied for online stays. */
    private fun unbindMemberCard(query: Map<String, String>): Any {
        val card = card(memberCards(), sent(query)["cardCode"]?.asString)
        if (card == null || card["isOnline"].asBoolean) return mapOf("returnCode" to "API0002")
        memberCards().remove(card)
        card.addProperty("isDefault", false)
        issuedCards().add(card)
        return mapOf("returnCode" to "API0001")
    }

    /** Moves all points of one of the member's cards to another of them. */
    private fun transferPoint(query: Map<String, String>): Any {
        val body = sent(query)
        val from = card(memberCards(), body["fromCardCode"]?.asString)
        val to = card(memberCards(), body["toCardCode"]?.asString)
        if (from == null || to == null || from === to) return mapOf("returnCode" to "API0002")
        to.addProperty("point", to["point"].asBigDecimal + from["point"].asBigDecimal)
        from.addProperty("point", 0)
        return mapOf("returnCode" to "API0001")
    }

    /** Makes one of the member's cards the default. */
    private fun setDefaultMemberCard(query: Map<String, String>): Any {
        val code = sent(query)["cardCode"]?.asString
        if (card(memberCards(), code) == null) return mapOf("returnCode" to "API0002")
        memberCards().forEach { it.asJsonObject.addProperty("isDefault", it.asJsonObject["code"].asString == code) }
        return mapOf("returnCode" to "API0001")
    }

    /** The shop's issued cards held under the member's phone and not bound: codes the member may have forgotten. */
    private fun forgottenCards() = issuedCards().map { it.asJsonObject }.filter { it["holderPhone"]?.asString == state.getAsJsonObject("member")["phone"].asString }

    /** Calls the member's phone and reads the forgotten card's code: the call is kept in the member's voiceCalls. */
    private fun sendForgottenCardByVoice(query: Map<String, String>): Any {
        val card = forgottenCards().firstOrNull { it["id"].asString == query["cardId"] } ?: return mapOf("returnCode" to "API0002", "message" to "No such card")
        val member = state.getAsJsonObject("member")
        val calls = member.getAsJsonArray("voiceCalls") ?: com.google.gson.JsonArray().also { member.add("voiceCalls", it) }
        calls.add(JsonObject().apply { addProperty("phone", member["phone"].asString); addProperty("cardCode", card["code"].asString) })
        return mapOf("returnCode" to "API0001")
    }

    private fun loyalty() = state.getAsJsonObject("member").getAsJsonObject("loyalty")

    private fun loyaltyCards() = loyalty().getAsJsonArray("cards").map { it.asJsonObject }

    /** The asked card, or the default one when none is asked. */
    private fun loyaltyCard(query: Map<String, String>) =
        loyaltyCards().firstOrNull { it["code"].asString == query["cardCode"] } ?: loyaltyCards().firstOrNull { query["cardCode"] == null && it["isDefault"].asBoolean }

    /** The card's balance: the sum of its point lots, the one expiring first, and every lot. */
    private fun totalBalancePoint(query: Map<String, String>): Any {
        val card = loyaltyCard(query) ?: return mapOf("returnCode" to "API0002", "message" to "No such card")
        val lots = card.getAsJsonArray("lots").map { it.asJsonObject }.sortedBy { it["expireTime"].asLong }
            .map { mapOf("balancePoint" to it["points"].asBigDecimal, "expireDate" to date(it["expireTime"].asLong)) }
        return mapOf("returnCode" to "API0001", "data" to mapOf(
            "totalBalancePoint" to lots.sumOf { it["balancePoint"] as java.math.BigDecimal },
            "earliestExpirationPoint" to lots.firstOrNull(), "isPointHistoryTabBarEnabled" to true, "pointList" to lots))
    }

    /** The card's transactions, newest first, from startIndex, count of them. */
    private fun loyaltyTransactions(query: Map<String, String>): Any {
        val card = loyaltyCard(query) ?: return mapOf("returnCode" to "API0002", "message" to "No such card")
        val all = card.getAsJsonArray("transactions").map { it.asJsonObject }.sortedByDescending { it["time"].asLong }
        val start = query["startIndex"]?.toIntOrNull() ?: 0
        val labels = mapOf("Transaction" to "Purchase", "Promotion" to "Promotion", "ECouponExchange" to "Coupon exchange", "CustomerService" to "Customer service")
        val list = all.drop(start).take(query["count"]?.toIntOrNull() ?: 20).map {
            val type = it["type"].asString
            mapOf("code" to it["code"].asString, "date" to date(it["time"].asLong), "points" to it["points"].asBigDecimal, "occurType" to type,
                "displayForOccurType" to (labels[type] ?: type), "displayForOrderId" to it["orderId"]?.asString, "description" to it["desc"]?.asString)
        }
        return mapOf("returnCode" to "API0001", "data" to mapOf("transactionList" to list, "totalCount" to all.size))
    }

    private fun wallet(phone: String?) = state.getAsJsonArray("walletUsers").map { it.asJsonObject }.firstOrNull { it["phone"].asString == phone }

    /** Sends the phone a new SMS code (the next of the seeded sequence) and clears its wrong tries. */
    private fun sendWalletCode(query: Map<String, String>): Any {
        val user = wallet(sent(query)["phone"]?.asString) ?: return mapOf("returnCode" to "API0002")
        val next = (user["smsCode"].asString.toInt() * 7 + 13) % 1000000
        user.addProperty("smsCode", next.toString().padStart(6, '0'))
        user.addProperty("wrongTries", 0)
        return mapOf("returnCode" to "API0001")
    }

    /** API0001 for the phone's current code; a wrong one API0002, and API0003 after five wrong tries. */
    private fun walletCodeAnswer(query: Map<String, String>): Any {
        val body = sent(query)
        val user = wallet(body["phone"]?.asString) ?: return mapOf("returnCode" to "API0002")
        if (user["wrongTries"].asInt >= 5) return mapOf("returnCode" to "API0003")
        if (body["code"]?.asString == user["smsCode"].asString) return mapOf("returnCode" to "API0001")
        user.addProperty("wrongTries", user["wrongTries"].asInt + 1)
        return mapOf("returnCode" to if (user["wrongTries"].asInt >= 5) "API0003" else "API0002")
    }

    /** Saves the new passcode when the phone's code checks out. */
    private fun setWalletPasscode(query: Map<String, String>): Any {
        val checked = walletCodeAnswer(query) as Map<*, *>
        if (checked["returnCode"] != "API0001") return checked
        wallet(sent(query)["phone"]?.asString)!!.addProperty("passcode", sent(query)["passcode"].asString)
        return mapOf("returnCode" to "API0001")
    }

    /** The member's slave id (place in the member's coupons, from 1) of an unused coupon of that id, or 0. */
    private fun heldUnused(couponId: Long) =
        memberCoupons().map { it.asJsonObject }.indexOfFirst { it["couponId"].asLong == couponId && !it["used"].asBoolean } + 1

    /** The shop's coupons exchanged for points, each with the member's unused one of it. */
    private fun pointExchangeECouponList(query: Map<String, String>): Any = coupons(shop(query)).filter { it["exchangePoint"] != null }.map {
        mapOf("Id" to it["id"].asLong, "Name" to it["name"].asString, "ExchangePoint" to it["exchangePoint"].asInt, "SlaveId" to heldUnused(it["id"].asLong))
    }

    /** The default card's lots (earliest expiring first) and its balance. */
    private fun defaultCard() = loyaltyCard(emptyMap())!!

    private fun addPointTrade(card: JsonObject, points: Int) = card.getAsJsonArray("transactions").add(JsonObject().apply {
        addProperty("code", "X%03d".format(card.getAsJsonArray("transactions").size() + 1))
        addProperty("time", System.currentTimeMillis())
        addProperty("points", points)
        addProperty("type", "ECouponExchange")
    })

    /**
     * Exchanges the default card's points for the coupon, taken from the lots expiring first: not
     * while the member holds an unused one, nor with too few points. Answers the new slave id.
     */
    private fun exchangeECouponByPoint(query: Map<String, String>): Any {
        val coupon = coupons(shop(query)).firstOrNull { it["id"].asString == query["eCouponId"] && it["exchangePoint"] != null }
            ?: return mapOf("ReturnCode" to "API0002", "Message" to "No such coupon.")
        val points = coupon["exchangePoint"].asInt
        val card = defaultCard()
        val lots = card.getAsJsonArray("lots").map { it.asJsonObject }.sortedBy { it["expireTime"].asLong }
        return when {
            heldUnused(coupon["id"].asLong) > 0 -> mapOf("ReturnCode" to "API0004", "Message" to "The coupon is already exchanged.")
            lots.sumOf { it["points"].asInt } < points -> mapOf("ReturnCode" to "API0003", "Message" to "Not enough points.")
            else -> {
                var left = points
                for (lot in lots) {
                    val taken = minOf(left, lot["points"].asInt)
                    lot.addProperty("points", lot["points"].asInt - taken)
                    left -= taken
                }
                addPointTrade(card, -points)
                val held = memberCoupons().count { it.asJsonObject["couponId"].asLong == coupon["id"].asLong }
                memberCoupons().add(JsonObject().apply {
                    addProperty("couponId", coupon["id"].asLong)
                    addProperty("code", "C${coupon["id"].asLong}-%04d".format(held + 1))
                    addProperty("used", false)
                    addProperty("takenAt", System.currentTimeMillis())
                    addProperty("exchangedPoints", points)
                })
                mapOf("ReturnCode" to "API0001", "Data" to memberCoupons().size().toString())
            }
        }
    }

    /** Gives back an unused exchanged coupon's points to the default card, while the shop's refund switch is on. */
    private fun refundECouponExchangePoint(query: Map<String, String>): Any {
        if (loyalty()["refundExchangePoint"]?.asBoolean != true) return mapOf("ReturnCode" to "API0003", "Message" to "Points are not refunded.")
        val held = memberCoupons().map { it.asJsonObject }.getOrNull((query["slaveId"]?.toIntOrNull() ?: 0) - 1)
            ?.takeIf { it["couponId"].asString == query["eCouponId"] && !it["used"].asBoolean && it.has("exchangedPoints") }
            ?: return mapOf("ReturnCode" to "API0002", "Message" to "This coupon can't be refunded.")
        val points = held["exchangedPoints"].asInt
        held.addProperty("used", true)
        held.addProperty("refunded", true)
        val card = defaultCard()
        card.getAsJsonArray("lots").add(JsonObject().apply { addProperty("points", points); addProperty("expireTime", 253402185600000L) })
        addPointTrade(card, points)
        return mapOf("ReturnCode" to "API0001", "Data" to points.toString())
    }

    /** The shop's coupons marked for a first download ("firstDownload"), each as its detail. */
    private fun firstDownloadECoupons(query: Map<String, String>): Any = coupons(shop(query))
        .filter { it["firstDownload"]?.asBoolean == true }
        .map { (eCouponDetail(mapOf("eCouponId" to it["id"].asString)) as Map<*, *>)["ECouponDetail"]!! }

    /** The shop's cart lines: one per product and option, with the product's title and prices. */
    private fun cartItems(q: Map<String, String>): Any {
        val shop = shop(q)
        return cart().filter { it["shopId"].asString == q["shopId"] }.groupBy { it["salePageId"].asInt to it["sku"]?.asString.orEmpty() }
            .mapNotNull { (key, lines) ->
                val product = products(shop).firstOrNull { it["salePageId"].asInt == key.first } ?: return@mapNotNull null
                mapOf("salePageId" to key.first, "title" to product["title"].asString, "price" to product["price"].asDouble,
                    "suggestPrice" to (product["suggestPrice"]?.asDouble ?: 0.0), "qty" to lines.sumOf { it["qty"].asInt },
                    "variant" to key.second.takeIf { it.isNotEmpty() }?.let { mapOf("sku" to it, "name" to it) })
            }
    }

    /** The cart of the shop cid as a quick checkout's order, for the member's own account and password. */
    private fun quickCheckoutOrderInfo(q: Map<String, String>): Any {
        if (q["account"] != member()["phone"]?.asString || q["password"] != member()["password"]?.asString) return mapOf("ReturnCode" to "API0002")
        val lines = cartItems(mapOf("shopId" to q["cid"].orEmpty())) as List<*>
        return mapOf("ReturnCode" to "API0001", "TotalQty" to lines.sumOf { ((it as Map<*, *>)["qty"] as Int) },
            "TotalPrice" to lines.sumOf { (it as Map<*, *>).let { line -> line["price"] as Double * line["qty"] as Int } })
    }
}
