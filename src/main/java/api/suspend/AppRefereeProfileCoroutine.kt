/*
 * Fetches one referee's profile from the web API and passes the response through unwrapBody.
 */
package api.suspend

import apiresponse.unwrapBody

class AppRefereeProfileCoroutine(private val refereeId: Int) {
    suspend operator fun invoke() =
        WebApiClient.webApiService.getAppRefereeProfile(refereeId).unwrapBody()
}
