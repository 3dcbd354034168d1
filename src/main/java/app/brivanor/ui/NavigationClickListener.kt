package app.brivanor.ui

import android.view.View
import com.nineyi.base.router.args.AddressBookWebFragmentArgs
import com.nineyi.px.selectstore.delivery.RetailStoreAddressSelectFragment
import com.nineyi.web.AddressBooksWebViewFragment
import router.Router

/**
 * navId 0 expects LoyaltyPointPageView in `any`; any other value expects
 * RetailStoreAddressSelectFragment.
 */
internal class NavigationClickListener(private val any: Any, private val navId: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (navId) {
            0 -> {
                val presenter = any as LoyaltyPointPageView
                // With no sheet, the safe call leaves the click without effect.
                presenter.switchCardSheet?.show(presenter.fragment.parentFragmentManager, "SwitchCardBottomSheet")
            }
            else -> Router.create(AddressBookWebFragmentArgs(AddressBooksWebViewFragment.Mode.Add.value, null).toBundle(), "com.nineyi.base.router.args.AddressBookWebFragment")
                .navigate((any as RetailStoreAddressSelectFragment).activity, null)
        }
    }
}
