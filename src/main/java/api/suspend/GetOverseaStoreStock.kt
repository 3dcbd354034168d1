/*
 * Reads a store's oversea stock from webCdnService for a timestamp, wrapped by toResult.
 */
package api.suspend

import response.toResult

suspend fun getOverseaStoreStock(storeId: Int, timestamp: Long) =
  ApiServiceHolder.webCdnService.getOverseaStoreStock(storeId, timestamp).toResult()
