/*
 * Loads one shop's CMS recommendation setting from the FTS service, unwrapping the response body.
 */
package api.suspend

import apiresponse.unwrapBody

class JooiiCmsRecommendationSettingCoroutine(private val shopId: Int) {
    suspend operator fun invoke() =
        FtsApiClient.ftsApiService.getJooiiCmsRecommendationSetting(shopId).unwrapBody()
}
