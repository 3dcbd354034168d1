package productcard.binding

import android.view.View
import com.nineyi.product.ProductDialogHelper
import productcard.listener.ItemViewClickListener
import productcard.viewmodel.ProductCardViewModel

/**
 * Handles a tap on a product card. A position that needs confirmation shows a dialog first; any
 * other position dispatches straight to the item click listener.
 */
class ViewModelClickListener(
    private val viewModel: ProductCardViewModel,
    private val position: Int,
    private val holder: ProductCardBinder,
    private val listener: ItemViewClickListener,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val dst = viewModel
        val dstPosition = position
        val dstHolder = holder
        val dstListener = listener
        val dstDispatch = ItemInfoCallback(dstListener)

        if (dst.needsConfirm(dstPosition)) {
            val confirmDstContext = dstHolder.context
            val confirmDstCallback = RemoveDialogClickListener(dst, dstPosition, dstListener)
            ProductDialogHelper.showConfirmDialog(confirmDstContext, confirmDstCallback)
        } else {
            dst.dispatch(dstPosition, dstDispatch)
        }
    }
}
