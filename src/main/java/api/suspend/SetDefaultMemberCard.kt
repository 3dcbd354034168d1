/*
 * Sends the default-card setting body to webApiService, returning its reply converted by toResult.
 */
package api.suspend

import com.nineyi.data.model.brivanor.MemberDefaultCardSettingRequestBody
import response.toResult

suspend fun setDefaultMemberCard(body: MemberDefaultCardSettingRequestBody) =
  ApiServiceHolder.webApiService.setDefaultMemberCard(body).toResult()
