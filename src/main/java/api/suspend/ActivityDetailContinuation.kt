/*
 * Suspending call that passes both ids straight to the web API service's activity-detail request.
 */
package api.suspend

public suspend fun getActivityDetail(activityId: Int, shopId: Int) =
    ApiServiceHolder.webApiService.getActivityDetail(activityId, shopId)
