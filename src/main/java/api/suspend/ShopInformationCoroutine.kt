/*
 * Looks up shop information by both shop id and shop code, returning the unwrapped response body.
 */
package api.suspend

import apiresponse.unwrapBody

class ShopInformationCoroutine(private val shopId: Int, private val shopCode: String) {
    suspend operator fun invoke() = WebApiClient.webApiService.getShopInformation(shopId, shopCode).unwrapBody()
}
