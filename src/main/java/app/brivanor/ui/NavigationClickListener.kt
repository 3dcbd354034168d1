/*
 * Click handler that either shows the page view's card switch sheet or opens the address book web
 * page in add mode from a retail store address fragment, chosen by navId.
 */
package app.brivanor.ui

import android.view.View
import com.nineyi.base.router.args.AddressBookWebFragmentArgs
import com.nineyi.px.selectstore.delivery.RetailStoreAddressSelectFragment
import com.nineyi.web.AddressBooksWebViewFragment
import router.Router

/**
 * navId 0 expects LoyaltyPointPageView in `target`; any other value expects
 * RetailStoreAddressSelectFragment.
 */
internal class NavigationClickListener(private val target: Any, private val navId: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (navId) {
            0 -> {
                val pageView = target as LoyaltyPointPageView
                // When switchCardSheet is null the click does nothing. Otherwise the sheet is
                // shown on the fragment's parent fragment manager.
                pageView.switchCardSheet?.show(pageView.fragment.parentFragmentManager, "SwitchCardBottomSheet")
            }
            else -> Router.create(AddressBookWebFragmentArgs(AddressBooksWebViewFragment.Mode.Add.value, null).toBundle(), "com.nineyi.base.router.args.AddressBookWebFragment")
                .navigate((target as RetailStoreAddressSelectFragment).activity, null)
        }
    }
}
