/*
 * Returns the response's location list, or a new empty ArrayList when the response is null or its
 * data is empty, so the result is never null.
 */
package app.rx

import com.nineyi.data.model.newo2o.LocationDetailListData
import com.nineyi.data.model.newo2o.LocationListDataList

object LocationDetailListMapper :
        (LocationDetailListData?) -> List<LocationListDataList> {
    override fun invoke(detailListResponse: LocationDetailListData?): List<LocationListDataList> {
        return if (detailListResponse!= null && detailListResponse.data.isNotEmpty()) {
            detailListResponse.data
        } else {
            ArrayList()
        }
    }
}
