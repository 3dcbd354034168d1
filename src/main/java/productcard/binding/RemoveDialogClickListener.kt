/*
 * When the confirm dialog is accepted, this dispatches the position to the view model with an
 * ItemInfoCallback, which passes the result on to the item click listener.
 */
package productcard.binding

import android.content.DialogInterface
import productcard.listener.ItemViewClickListener
import productcard.viewmodel.ProductCardViewModel

class RemoveDialogClickListener(
    private val viewModel: ProductCardViewModel,
    private val position: Int,
    private val listener: ItemViewClickListener,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        viewModel.dispatch(position, ItemInfoCallback(listener))
    }
}
