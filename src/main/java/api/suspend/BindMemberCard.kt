/*
 * Sends the card-binding body to webApiService and wraps its reply with toResult.
 */
package api.suspend

import com.nineyi.data.model.brivanor.MemberBindCardRequestBody
import response.toResult

suspend fun bindMemberCard(body: MemberBindCardRequestBody) =
  ApiServiceHolder.webApiService.bindMemberCard(body).toResult()
