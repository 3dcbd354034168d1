/*
 * Runnable that puts the pager on the page for the fragment's selected service type, or on the
 * first page when none matches, and then registers the tab selection listener.
 */
package telremex.ui

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.nineyi.px.telremex.PxTelreMexMainFragment
import com.nineyi.px.telremex.data.ServicePageWrapper

internal class TabSetupRunnable(
    private val viewPager: ViewPager2,
    private val pages: List<ServicePageWrapper>?,
    private val tabLayout: TabLayout,
    private val fragment: PxTelreMexMainFragment,
    private val adapter: TelreMexPagerAdapter
): Runnable {

    override fun run() {
        // pages must be non-null when this runs, or the !! throws NullPointerException.
        var settingIndex = pages!!.indexOfFirst {
            fragment.selectedServiceType == it.serviceType
        }

        if (settingIndex < 0) {
            settingIndex = 0
        }
        viewPager.currentItem = settingIndex
        // Each run adds a new listener and leaves any earlier ones registered.
        tabLayout.addOnTabSelectedListener(PageTabSelectedListener(adapter, fragment))
    }
}
