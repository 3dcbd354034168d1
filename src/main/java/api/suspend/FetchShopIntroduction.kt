/*
 * Fetches the shop introduction from the CDN service instead of the web API and returns the
 * response without calling toResult.
 */
package api.suspend

suspend fun getShopIntroduction(shopId: Int) = ApiServiceHolder.webCdnService.getShopIntroduction(shopId)
