/*
 * Requests the forgotten-card SMS by voice for a card id, wrapped by toResult.
 */
package api.suspend

import response.toResult

suspend fun sendForgottenMembershipCardSMSByVoice(cardId: Int) =
  ApiServiceHolder.webApiService.sendForgottenMembershipCardSMSByVoice(cardId).toResult()
