/*
 * Deletes a member's trace item via webApiService, returning its reply as is, without toResult.
 */
package api.suspend

suspend fun deleteTraceItem(memberId: Int, traceId: Int) =
  ApiServiceHolder.webApiService.deleteTraceItem(memberId, traceId)
