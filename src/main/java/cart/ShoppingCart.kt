package cart

import androidx.lifecycle.MutableLiveData
import api.suspend.WebApiClient
import api.suspend.getShoppingCartItemCount
import apiresponse.unwrapBody
import config.AppConfig

/** The shopper's cart at the shop: adding to it and its item count. */
object ShoppingCart {
    /** The cart's item count as last fetched. */
    val count = MutableLiveData(0)

    /** Adds one; a refusal throws with the shop's message. */
    suspend fun add(salePageId: Int, sku: String) {
        val reply = WebApiClient.webApiService.addShoppingCartItem(AppConfig.getShopId(), salePageId, sku, 1).unwrapBody()
        if (reply.ReturnCode != "API0001") throw IllegalStateException(reply.Message)
    }

    suspend fun refreshCount() {
        getShoppingCartItemCount(AppConfig.getShopId()).onSuccess { count.value = it }
    }
}
