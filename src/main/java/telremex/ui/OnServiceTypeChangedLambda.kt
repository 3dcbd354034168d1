/*
 * Function for a new service type. It updates the drop-down, jumps the pager to the matching page
 * or to the first one, and loads sale pages without forcing a category update. It then calls
 * onServiceTypeChanged, unless the fragment has asked to skip one change.
 */
package telremex.ui

import androidx.viewpager2.widget.ViewPager2
import app.service.ServiceType
import com.nineyi.px.telremex.PxTelreMexMainFragment
import com.nineyi.px.telremex.data.ServicePageWrapper
import com.nineyi.px.service.ServiceDropDownView

internal class OnServiceTypeChangedLambda(
    private val fragment: PxTelreMexMainFragment,
    private val pager: ViewPager2,
    private val pages: List<ServicePageWrapper>
) : Function1<ServiceType?, Unit> {

    override fun invoke(selectedService: ServiceType?) {
        fragment.apply {
            val dropDownView: ServiceDropDownView = fragment.binding.serviceDropDown
            // A null service type throws here, before the pager or the load is touched.
            dropDownView.setSelectedService(selectedService!!)

            val index = pages.indexOfFirst {
                it.serviceType == selectedService
            }.coerceAtLeast(0)

            pager.setCurrentItem(index, false)
            viewModel.loadSalePages(queryParams, selectedService, false, false)

            // The skip flag works once: it is cleared by the first change it suppresses, so the
            // next change calls onServiceTypeChanged again.
            if (fragment.ignoreNextServiceChange) {
                fragment.ignoreNextServiceChange = false
            } else {
                fragment.onServiceTypeChanged()
            }
        }
    }
}
