/*
 * Holds a settable dynamic-domain service and fetches an outer point by id through getFamilyPoint,
 * unwrapping the body.
 */
package api.suspend

import apiresponse.unwrapBody
import com.nineyi.data.model.brand.OuterPoint
import com.nineyi.retrofit.apiservice.DynamicApiService

import kotlinx.coroutines.ExperimentalCoroutinesApi

object DynamicDomainApiClient {
    /**
     * Must be assigned before getOuterPoint runs, since reading an unset lateinit property throws.
     */
    lateinit var dynamicApiService: DynamicApiService

    @ExperimentalCoroutinesApi
    suspend fun getOuterPoint(id: String): OuterPoint = dynamicApiService.getFamilyPoint(id).unwrapBody()
}
