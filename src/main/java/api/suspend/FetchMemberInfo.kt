/*
 * Fetches member info from webApiService, returning the reply as is, without toResult.
 */
package api.suspend

suspend fun fetchMemberInfo(memberId: Int) =
  ApiServiceHolder.webApiService.getMemberInfo(memberId)
