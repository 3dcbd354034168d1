/*
 * Forwards an I2i recommendation request to the FTS service with every argument unchanged and
 * returns the service's response as is, without calling toResult.
 */
package api.suspend

import com.nineyi.data.model.jooii.I2iRequestBody

suspend fun getJooiiRecommendProductsI2i(shopId: Int, limit: Int, recommendType: String, userId: String, requestBody: I2iRequestBody) = FtsApiHolder.ftsApiService.getJooiiRecommendProductsI2i(shopId, limit, recommendType, userId, requestBody)
