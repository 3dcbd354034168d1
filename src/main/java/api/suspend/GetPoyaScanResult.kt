/*
 * Looks up the Poya scan result for a store and barcode, wrapped by toResult.
 */
package api.suspend

import response.toResult

suspend fun getPoyaScanResult(storeId: Int, barcode: String) =
  ApiServiceHolder.webApiService.getPoyaScanResult(storeId, barcode).toResult()
