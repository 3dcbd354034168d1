/*
 * Runs the onConfirm action of a ShowConfirm state when a dialog button is clicked; any other
 * state type makes the cast throw.
 */
package productcard.binding

import android.content.DialogInterface
import productcard.model.ProductState

class ConfirmClickListener(
    private val event: ProductState,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        (event as ProductState.ShowConfirm).onConfirm.invoke()
    }
}
