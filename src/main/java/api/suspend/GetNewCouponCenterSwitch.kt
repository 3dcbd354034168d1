/*
 * Reads the new coupon center switch from webCdnService, not webApiService, wrapped by toResult.
 */
package api.suspend

import response.toResult

suspend fun getNewCouponCenterSwitch(centerId: Int) =
  ApiServiceHolder.webCdnService.getNewCouponCenterSwitch(centerId).toResult()
