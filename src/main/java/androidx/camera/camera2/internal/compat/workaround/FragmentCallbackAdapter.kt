/*
 * Routes three listener callbacks to the object passed as target, casting it to the type each
 * callback needs: a staff board list fragment, a search result fragment, or the main activity.
 * Each callback assumes one kind of target. An instance therefore only works for the callbacks
 * that match the object it wraps, and any other call throws ClassCastException.
 */
package androidx.camera.camera2.internal.compat.workaround

import searchlayout.SearchLayoutSetting

import com.nineyi.MainActivity
import com.nineyi.PendingResultHolder
import com.nineyi.category.newcategory.RadioBannerV2
import com.nineyi.search.result.SearchResultFragment
import com.nineyi.staffboard.StaffBoardListFragment
import com.nineyi.staffboard.order.DropdownLayout

import viewtype.ListViewType

import coupon.CouponApiClient
import coupon.CouponResultDispatcher

import decoration.ProductItemDecoration

import productlayout.ProductLayout

class FragmentCallbackAdapter(val target: Any) :
    CouponResultDispatcher.ResultListener,
    RadioBannerV2.OnLayoutChangeListener,
    DropdownLayout.OnDismissListener {

    /**
     * Dismissing the dropdown resets the filter selection to null instead of keeping the last
     * pick.
     */
    override fun onDismiss() {
        (target as StaffBoardListFragment).getListViewModel().setSelectedFilter(null)
    }

    override fun onLayoutChanged(layoutType: ProductLayout) {
        (target as SearchResultFragment).run {
            // Remove decoration.
            itemDecoration?.let { oldDecoration ->
                getProductListView().removeItemDecoration(oldDecoration)
                // The whole swap runs only when a decoration is already installed; with
                // itemDecoration null the layout change is ignored and no span, view type or mode
                // is set.
                getProductListView().invalidateItemDecorations()
                // A fresh decoration is built on every change, and the old one is removed first so
                // their offsets never stack.
                val newItemDecoration = ProductItemDecoration()
                // Each branch configures and adds the new decoration and sets the span: LARGE and
                // the fallback for any other layout use one column, GRID uses two. The branch
                // value is the mode sent to the view model.
                val layoutEnum = when (layoutType) {
                    ProductLayout.LARGE -> {
                        setupItemDecoration(newItemDecoration, layoutType)
                        getProductListView().addItemDecoration(newItemDecoration)
                        getProductListView().setViewSpan(1)
                        listViewType = ListViewType.LARGE
                        SearchLayoutSetting.Mode.LARGE
                    }
                    ProductLayout.GRID -> {
                        setupItemDecoration(newItemDecoration, layoutType)
                        getProductListView().addItemDecoration(newItemDecoration)
                        getProductListView().setViewSpan(2)
                        listViewType = ListViewType.GRID
                        SearchLayoutSetting.Mode.GRID
                    }
                    else -> {
                        setupItemDecoration(newItemDecoration, layoutType)
                        getProductListView().addItemDecoration(newItemDecoration)
                        getProductListView().setViewSpan(1)
                        listViewType = ListViewType.LIST
                        SearchLayoutSetting.Mode.LIST
                    }
                }
                // The new decoration is stored so the next layout change removes this one.
                itemDecoration = newItemDecoration
                getSearchViewModel().updateLayoutMode(layoutEnum)
            }
        }
    }

    override fun handleResult(result: CouponApiClient) {
        (target as MainActivity).run {
            // The flag is set before completing the flow, for every result including a cancelled
            // one.
            couponFlow.resultReceived = true

            // A cancelled result is dropped; any other result is stored as the pending coupon
            // result after the pending type is set.
            if (result !is CouponApiClient.Cancelled) {
                PendingResultHolder.setPendingType(PendingResultHolder.Type.Coupon)
                PendingResultHolder.couponResult = result
            }
            couponFlow.complete()
        }
    }
}
