package member.barcode

import android.view.View

import com.nineyi.brivanor.barcode.membarcode.MemberBarCodeDialogFragment
import com.nineyi.brivanor.v3.photoedit.PhotoEditActivity
import com.nineyi.module.promotion.ui.v3.basket.PromotionBasketLayout
import com.nineyi.module.shoppingcart.ui.checksalepage.ShoppingCartRetailStoreSelector
import com.nineyi.px.selectstore.SelectRetailStoreFragment

import b5.TrackEvent
import f6.Navigator
import k5.CartState
import qm.PageKind
import u4.Injector
import zo.StoreMode

/**
 * Dispatches by kind: 0 is the barcode dialog, 1 photo edit, 2 the promotion basket, any other
 * value the retail store selector. The instance must match that kind, or the cast throws.
 */
internal class ActionClickListener(
    private val instance: Any,
    private val kind: Int,
) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = instance as MemberBarCodeDialogFragment
                fragment.dismiss()
                // The dialog is dismissed first, then the callback is notified, if one is set.
                fragment.dismissCallback?.onDismiss()
            }
            1 -> {
                val activity = instance as PhotoEditActivity
                activity.showMode(PhotoEditActivity.Action.Retake)
            }
            2 -> {
                PromotionBasketLayout.handleClick(instance as PromotionBasketLayout)
            }
            else -> {
                val fragment = instance as ShoppingCartRetailStoreSelector
                Injector.instance().tracker().track(TrackEvent.Type.GetShoppingCart)
                // 1 for retail store pickup, 0 for any other mode
                val input = when (fragment.currentMode) {
                    StoreMode.RetailStorePickup -> 1
                    else -> 0
                }
                val stores = SelectRetailStoreFragment.StoreList.loadStores()
                Navigator.navigate(input, PageKind.Source.Back.value, stores)
                    .go(fragment.context)
                val cartState = CartState.get(fragment.context)
                cartState.cartBadgeVisible = false
            }
        }
    }
}
