package app.rx

import com.nineyi.data.model.newo2o.LocationDetailListResponse

object LocationDetailListMapper :
        (LocationDetailListResponse?) -> List<LocationDetailListResponse.LocationDetail> {
    override fun invoke(detailListResponse: LocationDetailListResponse?): List<LocationDetailListResponse.LocationDetail> {
        // A null response or empty data gives a new empty ArrayList instead of the response's
        // list.
        return if (detailListResponse!= null && detailListResponse.data.isNotEmpty()) {
            detailListResponse.data
        } else {
            ArrayList()
        }
    }
}
