/*
 * Fetches complex member info for a shop, forwarding both include flags unchanged, then passes the
 * response through toResult.
 */
package api.suspend

suspend fun getComplexMemberInfo(shopId: Int, includeDetails: Boolean, includeMembership: Boolean) = ApiServiceHolder.webApiService.getComplexMemberInfo(shopId, includeDetails, includeMembership).toResult()
