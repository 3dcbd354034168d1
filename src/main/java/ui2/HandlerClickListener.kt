/*
 * Routes a click to one of several target-specific actions chosen by the integer code given at
 * construction. The target is cast to the type that code expects, so a mismatched pair throws
 * ClassCastException on click.
 */
package ui2

import android.view.View
import app.brivanor.cardmanager.ForgetCardRouteLambda
import com.nineyi.cms.HiddenSalePageFragment
import com.nineyi.data.model.brivanor.MembershipCardOperationType
import com.nineyi.brivanor.v3.cardmanager.MemberBindCardFragment
import com.nineyi.brivanor.v3.cardmanager.MemberCardOperationRouter
import com.nineyi.module.coupon.ui.LargePictureActivity
import com.nineyi.views.ShopHomeDialogFragment
import deliveryorder.DeliveryOrderPanel
import deliveryorder.ExpandState
import res.R
import widget.ClickableWidget

class HandlerClickListener(private val target: Any, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Codes 0 to 5 map to the branches below; any other value, such as 6 or -1, falls to the
        // dialog branch.
        when (action) {
            0 -> ((target as SnackbarHolder).snackbar).apply {
                this.view.visibility = View.GONE
                this.dismiss()
            }
            1 -> (target as HiddenSalePageFragment).presenter.dismissPage()
            // Starts the forget-card-code operation with the fragment's view model and a route
            // lambda built from the fragment.
            2 -> (target as MemberBindCardFragment).also {
                MemberCardOperationRouter.startOperation(
                    it.getViewModel(),
                    MembershipCardOperationType.ForgetCardCode,
                    ForgetCardRouteLambda(it)
                )
            }
            3 -> (target as LargePictureActivity).onBackPressedDispatcher.onBackPressed()
            4 -> (target as ClickableWidget).onClicked(view)
            5 -> (target as DeliveryOrderPanel).apply {
                // Collapses the panel, notifies the collapse, then records the collapse click for
                // tracking.
                setExpandState(ExpandState.Collapse)
                onCollapsed()
                trackClick(context.getString(R.string.fa_retail_store_delivery_trades_order_click_to_collapse))
            }
            else -> (target as ShopHomeDialogFragment).apply {
                // The close listener is optional; the dialog is dismissed whether or not one is
                // set.
                listener?.onClose()
                dismiss()
            }
        }
    }
}
