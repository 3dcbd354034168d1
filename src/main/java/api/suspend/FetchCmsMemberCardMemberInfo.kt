/*
 * Suspends on the web API call for CMS member card member info and passes the response through
 * toResult.
 */
package api.suspend

suspend fun getCmsMemberCardMemberInfo(shopId: Int) = ApiServiceHolder.webApiService.getCmsMemberCardMemberInfo(shopId).toResult()
