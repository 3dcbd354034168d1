/*
 * Forwards a P2i recommendation request to the FTS service with every argument unchanged and
 * returns the service's response as is, without calling toResult.
 */
package api.suspend

import com.nineyi.data.model.jooii.P2iRequestBody

suspend fun getJooiiRecommendProductsP2i(shopId: Int, limit: Int, recommendType: String, userId: String, requestBody: P2iRequestBody) = FtsApiHolder.ftsApiService.getJooiiRecommendProductsP2i(shopId, limit, recommendType, userId, requestBody)
