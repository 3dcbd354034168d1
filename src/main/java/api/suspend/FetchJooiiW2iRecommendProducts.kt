/*
 * Forwards a W2i recommendation request to the FTS service with every argument unchanged and
 * returns the service's response as is, without calling toResult.
 */
package api.suspend

import com.nineyi.data.model.jooii.W2iRequestBody

suspend fun getJooiiRecommendProductsW2i(shopId: Int, limit: Int, recommendType: String, userId: String, requestBody: W2iRequestBody) = FtsApiHolder.ftsApiService.getJooiiRecommendProductsW2i(shopId, limit, recommendType, userId, requestBody)
