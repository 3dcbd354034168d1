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
        "/webapi/Member/GetCarrierCode" to ::carrierCode,
        "/webapi/Notify/GetPushProfiles" to ::pushProfiles,
        "/webapi/Notify/UpdatePushProfiles" to ::updatePushProfiles,
        "/graphql" to ::graphql,
        "/webapi/BuyAgain/GetBuyAgainProducts" to ::buyAgainProducts,
        "/webapi/Catering/GetReservationOrders" to ::reservationOrders,
        "/webapi/Activity/GetActivityDetail" to { q -> detail(shop(q), "activities", q["activityId"]) },
        "/webapi/Album/GetAlbumDetail" to { q -> detail(shops().firstOrNull(), "albums", q["albumId"]) },
        "/webapi/Album/GetAlbumList" to { q -> page(content(shop(q), "albums"), q) },
        "/webapi/Article/GetArticleDetail" to { q -> detail(shops().firstOrNull(), "articles", q["articleId"]) },
        "/webapi/Article/GetArticleList" to { q ->
            page(content(shops().firstOrNull(), "articles").filter { it["categoryId"].asString == q["categoryId"] }, q)
        },
    )

    /** The base URL that the app's setting ("api.base.url") points at. */
    val baseUrl: String get() = "http://localhost:${server.address.port}/"

    fun start(): BackendStandIn {
        server.createContext("/") { exchange -> answer(exchange) }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val route = routes[exchange.requestURI.path]
        val (status, body) = if (route == null) 404 to "{}" else 200 to gson.toJson(route(query(exchange) + body(exchange)))
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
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
        val variables = json.getAsJsonObject("variables")?.entrySet().orEmpty().associate { it.key to it.value.asString }
        return variables + ("operationName" to json["operationName"].asString) + ("body" to text)
    }

    private fun shop(query: Map<String, String>) = shops().firstOrNull { it["shopId"].asString == query["shopId"] }

    private fun products(shop: JsonObject?) = shop?.getAsJsonArray("products")?.map { it.asJsonObject }.orEmpty()

    private fun product(shop: JsonObject?, id: Int) = products(shop).firstOrNull { it["salePageId"].asInt == id }
        ?.let { mapOf("salePageId" to id, "title" to it["title"].asString, "price" to it["price"].asDouble) }

    private fun graphql(query: Map<String, String>): Any {
        val shop = shop(query)
        return when (query["operationName"]) {
            // The shop's home modules in order; a product module's data are its listed products.
            "CmsModules" -> mapOf("data" to mapOf("cmsModules" to shop?.getAsJsonArray("cmsModules")?.map { it.asJsonObject }.orEmpty().map { module ->
                mapOf(
                    "id" to module["id"].asString,
                    "moduleKey" to module["moduleKey"]?.asString,
                    "attributes" to module["attributes"],
                    "data" to module.getAsJsonArray("salePageIds")?.mapNotNull { product(shop, it.asInt) }?.map { mapOf("json" to it) },
                )
            }))
            // The best sellers first.
            "HotSaleRankingList" -> mapOf("data" to mapOf("hotSaleRankingList" to mapOf("salePageList" to
                products(shop).sortedByDescending { it["sold"].asInt }.mapNotNull { product(shop, it["salePageId"].asInt) })))
            "AppEnableStatus" -> appEnableStatus(query)
            else -> mapOf("errors" to listOf(mapOf("message" to "Unknown operation")))
        }
    }

    /** The products the shopper bought before, as the shop sells them now. */
    private fun buyAgainProducts(query: Map<String, String>): Any {
        val shop = shop(query)
        return shop?.getAsJsonArray("buyAgain")?.mapNotNull { product(shop, it.asInt) }.orEmpty()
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
}
