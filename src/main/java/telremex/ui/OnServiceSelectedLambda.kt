/*
 * Function run when a service is picked. It logs the choice, moves the pager to that service's
 * page and asks the view model to load sale pages for that service type. For a retail store,
 * whether every category is forced to update depends on whether location is enabled; every other
 * type always forces it.
 */
package telremex.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.ads.Analytics
import app.location.LocationHelper
import app.res.StringRes
import app.service.ServiceType
import com.nineyi.px.telremex.PxTelreMexMainFragment
import com.nineyi.px.telremex.data.ServicePageWrapper

internal class OnServiceSelectedLambda(
    private val fragment: PxTelreMexMainFragment,
    private val pager: ViewPager2,
    private val pages: List<ServicePageWrapper>,
    private val view: View
) : Function1<ServicePageWrapper, Unit> {

    override fun invoke(selectedService: ServicePageWrapper) {
        fragment.apply {
            Analytics.getInstance().trackSelectContent(
                selectedService.serviceType.value, null, selectedService.title, getString(StringRes.fa_sale_page_category), null, null
            )
            val pageType = selectedService.serviceType
            // The pager moves without animation to the page whose service type matches the
            // selection, or to the first page when none does.
            val index = pages.indexOfFirst {
                pageType == it.serviceType
            }.coerceAtLeast(0)
            pager.setCurrentItem(index, false)
            val viewModel = fragment.viewModel

            // For example, RetailStore with location off passes forceUpdateAllCategory = false,
            // while any other type passes true whatever the location setting.
            val isNeedGetLocation = if (pageType == ServiceType.RetailStore) {
                // The location helper is looked up with the context of the view handed to this
                // function.
                LocationHelper.getInstance(this@OnServiceSelectedLambda.view.context).isLocationEnabled()
            } else {
                true
            }

            // queryParams is read from the fragment each time a service is picked.
            viewModel.loadSalePages(queryParams, pageType, loadMore = false, forceUpdateAllCategory = isNeedGetLocation)
        }
    }
}
