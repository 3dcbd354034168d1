/*
 * Turns a category response into its category list, returning an empty list when the response is
 * null, its return code is not API0001, or the list is null.
 */
package app.rx

import category.Category
import com.nineyi.data.model.ecoupon.ECouponProductCategoryReturnCode
import returncode.RefereeReturnCode

object CategoryListMapper :
        (ECouponProductCategoryReturnCode?) -> List<Category> {
    override fun invoke(response: ECouponProductCategoryReturnCode?): List<Category> {
        return if (RefereeReturnCode.API0001.toString() == response?.returnCode && response?.categoryList != null) {
            response.categoryList
        } else {
            listOf()
        }
    }
}
