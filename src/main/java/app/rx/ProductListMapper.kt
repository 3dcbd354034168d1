/*
 * Returns the product list data when the response has code API0001 and a non-null product list.
 * Otherwise it returns an empty ECouponProductList built from an empty list and a count of zero.
 */
package app.rx

import com.nineyi.data.model.ecoupon.ECouponProductList
import com.nineyi.data.model.ecoupon.ECouponProductListReturnCode
import returncode.RefereeReturnCode

object ProductListMapper :
        (ECouponProductListReturnCode?) -> ECouponProductList {
    override fun invoke(response: ECouponProductListReturnCode?): ECouponProductList {
        return if (RefereeReturnCode.API0001.toString() == response?.returnCode && response?.data?.productList != null) {
            response.data
        } else {
            ECouponProductList(listOf(), 0)
        }
    }
}
