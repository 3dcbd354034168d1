/*
 * Handles two callbacks for one held fragment: a sort-order choice and a fragment result carrying
 * a grant. A sort choice rewrites the query of every page source, invalidates each data source,
 * saves the order type in the state bundle and logs it to analytics. A fragment result is applied
 * to the fragment as a WalletFragment, whose view model takes the grant and continues.
 */
package telremex.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import app.ads.Analytics
import app.order.OrderBy
import app.res.StringRes
import app.sort.OnOrderBySelectedListener
import app.sort.SalePageOrderBy
import com.nineyi.px.telremex.PxTelreMexMainFragment
import com.payments91app.sdk.wallet.WalletFragment

internal class FragmentResultHandler(
    private val fragment: Fragment
) : OnOrderBySelectedListener, FragmentResultListener {

    /**
     * Expects the held fragment to be a PxTelreMexMainFragment; the cast throws otherwise.
     */
    override fun onOrderBySelected(selectedOrderBy: OrderBy) {
        (fragment as PxTelreMexMainFragment).apply {
            // An order that is not a SalePageOrderBy becomes null, which clears the order in every
            // query and saves a null order type.
            val orderBy = selectedOrderBy as? SalePageOrderBy
            for ((_, source) in viewModel.pageSources) {
                // copy keeps the rest of the query and replaces only the order; a source without a
                // data source gets the new query but nothing is invalidated.
                source.query = source.query.copy(orderBy = orderBy)
                source.dataSource?.invalidate()
            }
            stateBundle.putString("com.nineyi.px.telremex.OrderBy", orderBy?.orderType)

            Analytics.getInstance().trackSortOrder(orderBy?.orderType, getString(StringRes.fa_sale_page_category))
        }
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // The cast throws ClassCastException if the held fragment is not a WalletFragment.
        val fragment = fragment as WalletFragment
        val grant = bundle.getString("get.grant.result")
        // A bundle without the grant key is ignored, and the view model is left unchanged.
        if (grant != null) {
            fragment.viewModel.grant = grant
            fragment.viewModel.continueWithGrant()
        }
    }
}
