/*
 * Handles a click on the whole product card. If the view model says the position needs
 * confirmation, it shows a confirm dialog whose RemoveDialogClickListener dispatches on accept.
 * Otherwise it dispatches at once with an ItemInfoCallback to the item listener.
 */
package productcard.binding

import android.view.View
import com.nineyi.product.ProductDialogHelper
import productcard.listener.ItemViewClickListener
import productcard.viewmodel.ProductCardViewModel

class ViewModelClickListener(
    private val viewModel: ProductCardViewModel,
    private val position: Int,
    private val binder: ProductCardBinder,
    private val listener: ItemViewClickListener,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val dispatch = ItemInfoCallback(listener)

        if (viewModel.needsConfirm(position)) {
            val confirmCallback = RemoveDialogClickListener(viewModel, position, listener)
            ProductDialogHelper.showConfirmDialog(binder.context, confirmCallback)
        } else {
            viewModel.dispatch(position, dispatch)
        }
    }
}
