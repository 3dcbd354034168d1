/*
 * Fetches the shopping cart item count; the service takes the shop id as a string, so the Int is
 * converted first.
 */
package api.suspend

suspend fun getShoppingCartItemCount(shopId: Int) = ApiServiceHolder.webApiService.getShoppingCartItemCount(shopId.toString()).toResult()
