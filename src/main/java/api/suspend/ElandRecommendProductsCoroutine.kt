/*
 * Posts a recommend-products request body for one shop to the FTS service and returns the raw
 * result without unwrapping.
 */
package api.suspend

import com.nineyi.data.model.eland.ElandRecommendProductRequestBody

class ElandRecommendProductsCoroutine(private val shopId: Int,
    private val requestBody: ElandRecommendProductRequestBody) {
    suspend operator fun invoke() =
        FtsApiClient.ftsApiService.getElandRecommendProducts(shopId, requestBody)
}
