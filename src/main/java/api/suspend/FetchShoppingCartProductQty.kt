/*
 * Fetches shopping cart product quantities for a shop from the web API and passes the response
 * through toResult.
 */
package api.suspend

suspend fun getShoppingCartProductQty(shopId: Int) = ApiServiceHolder.webApiService.getShoppingCartProductQty(shopId).toResult()
