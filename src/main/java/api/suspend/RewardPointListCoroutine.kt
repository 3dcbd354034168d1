/*
 * Fetches one member's reward point list and unwraps the response body.
 */
package api.suspend

import apiresponse.unwrapBody

class RewardPointListCoroutine(private val memberId: Int) {
    suspend operator fun invoke() =
        WebApiClient.webApiService.getRewardPointList(memberId).unwrapBody()
}
