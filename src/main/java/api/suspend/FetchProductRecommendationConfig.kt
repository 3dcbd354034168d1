/*
 * Requests recommendation config for a shop and scene, with the third argument fixed to "app",
 * then passes the response through toResult.
 */
package api.suspend

suspend fun getProductRecommendationConfig(shopId: Int, scene: String) = FtsApiHolder.ftsApiService.getRecommendationConfig(shopId, scene, "app").toResult()
