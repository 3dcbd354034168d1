/*
 * One adapter object serves three unrelated callbacks, and each callback casts the same target to
 * a different type, so an instance only works for the callback that matches its target. A
 * sort-order change logs the new order to analytics, empties the fragment's sale page list, then
 * reloads through the presenter. Tab setup takes titles from the pager adapter's pages. Completer
 * attachment is handed to Camera2CameraControlImpl.c.
 */
package androidx.camera.camera2.internal

import androidx.concurrent.futures.CallbackToFutureAdapter

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.nineyi.category.TelreMexFragment

import app.ads.Analytics

import option.OrderItem

import salepageres.R

import searchfilter.SearchFilterPagerAdapter

import sort.OrderBy
import sort.OrderListener

// Shared callback; each entry point expects [target] to be the object it works on.
class SharedCallbackAdapter(val target: Any) : CallbackToFutureAdapter.Resolver<Void>, OrderListener,
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onOrderChanged(orderItem: OrderItem) {
        // target must be a TelreMexFragment here, or the cast throws ClassCastException.
        val telreMexFragment = target as TelreMexFragment
        // The order item must be an OrderBy, or this cast throws.
        val orderBy = orderItem as OrderBy
        Analytics.instance().trackSortOrder(
            orderBy.orderType,
            telreMexFragment.getString(R.string.fa_sale_page_category)
        )
        // Clear runs only when the list has items, so an empty adapter is left untouched.
        telreMexFragment.salePageAdapter.takeIf { it.items.size > 0 }?.clear()
        val presenter = telreMexFragment.presenter
        // The new order is stored before refresh() runs, so anything that reads orderBy during the
        // refresh gets it.
        presenter.orderBy = orderBy
        presenter.refresh()
    }

    override fun attachCompleter(
        completer: CallbackToFutureAdapter.Completer<Void>
    ): Any? {
        return Camera2CameraControlImpl.c(target as Camera2CameraControlImpl, completer)
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val adapter = target as SearchFilterPagerAdapter
        // Position indexes pages directly, so a tab position outside pages throws.
        tab.setText(adapter.pages[position].title)
    }
}
