/*
 * Sends the unbind request body through the web API service and returns ResponseParser's parse of
 * the response.
 */
package api.suspend

import com.nineyi.data.model.brivanor.MemberCardUnbindRequestBody
import network.ResponseParser

public suspend fun unbindMemberCard(requestBody: MemberCardUnbindRequestBody) = ResponseParser.parse(ApiServiceHolder.webApiService.unbindMemberCard(requestBody))
