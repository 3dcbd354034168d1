/*
 * Tab listener that takes the adapter page at the selected tab's position and makes its service
 * type the fragment's current one. It then saves that type, logs it and reloads sale pages for it;
 * reselecting or unselecting a tab does nothing.
 */
package telremex.ui

import app.ads.Analytics
import app.res.StringRes
import app.servicestore.ServiceTypeStore
import com.google.android.material.tabs.TabLayout
import com.nineyi.px.telremex.PxTelreMexMainFragment

internal class PageTabSelectedListener(
    private val adapter: TelreMexPagerAdapter,
    private val fragment: PxTelreMexMainFragment
) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Tab positions index adapter.pages directly, so a position past the end of the list
        // throws.
        adapter.pages[tab.position].run {
            fragment.selectedServiceType = serviceType

            ServiceTypeStore.save(serviceType)
            Analytics.getInstance().trackSelectContent(
                serviceType.value, null, title, fragment.getString(StringRes.fa_sale_page_category), null, null
            )
            fragment.viewModel.apply {
                // selectedServiceType is read after it was set above, so the load uses this tab's
                // type.
                loadSalePages(fragment.queryParams, fragment.selectedServiceType, false, false)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}
}
