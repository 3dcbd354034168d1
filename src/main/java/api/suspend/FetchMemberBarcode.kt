/*
 * Fetches a shop's member barcode as a Result, so a failure is returned rather than thrown.
 */
package api.suspend

suspend fun getMemberBarcode(shopId: Int) = ApiServiceHolder.webApiService.getMemberBarcode(shopId).toResult()
