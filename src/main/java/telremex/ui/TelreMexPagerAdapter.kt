/*
 * ViewPager2 adapter that creates one PxTelreMexFragment per entry in pages, giving each one its
 * page wrapper as a parcelable argument.
 */
package telremex.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.nineyi.px.telremex.PxTelreMexFragment
import com.nineyi.px.telremex.PxTelreMexMainFragment
import com.nineyi.px.telremex.data.ServicePageWrapper

internal class TelreMexPagerAdapter(hostFragment: PxTelreMexMainFragment) : FragmentStateAdapter(hostFragment) {
    /**
     * Assigning this list changes getItemCount, but it does not notify the adapter by itself.
     */
    var pages: List<ServicePageWrapper> = emptyList()

    override fun getItemCount(): Int {
        return pages.size
    }

    override fun createFragment(position: Int): Fragment {
        val fragment: Fragment = PxTelreMexFragment()
        val bundle = Bundle()
        // The page goes into the arguments bundle, which the fragment keeps, so a recreated
        // fragment still gets its page after a state restore.
        bundle.putParcelable("com.nineyi.px.telremex.PxTelreMexFragment.page.type", pages[position])
        fragment.arguments = bundle
        return fragment
    }
}
