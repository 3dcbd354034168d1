/*
 * Fetches forgotten membership cards by passing the request body to the web API and through
 * handleResponse.
 */
package api.suspend

import apiresponse.handleResponse

import com.nineyi.data.model.brivanor.ForgottenMembershipCardsRequestBody

suspend fun forgottenMembershipCardsContinuation(
    requestBody: ForgottenMembershipCardsRequestBody,
) = handleResponse(
    WebApiClient.webApiService.getForgottenMembershipCards(
        requestBody = requestBody,
    ),
)
