/*
 * Turns an app-enable-status GraphQL response into a ShopStatus whose IsEnable is false whenever
 * the data, app state or status is missing.
 */
package app.callbacks

import com.nineyi.data.model.shopapp.ShopStatus
import com.nineyi.graphql.api.AppEnableStatusQuery
import graphql.QueryResponse

object AppEnableStatusToShopStatusMapper : (QueryResponse) -> ShopStatus {
    override fun invoke(response: QueryResponse): ShopStatus {
        val data = (response.data as AppEnableStatusQuery.Data?)?.getAppState()?.getAppEnableStatus()
        return ShopStatus().apply {
            IsEnable = data?.isEnable() ?: false
        }
    }
}
