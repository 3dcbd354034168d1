/*
 * Sets the quantity control's width to the card's width minus 16 dp. ProductCardView posts this so
 * it runs after the card is laid out.
 */
package unnamed

import com.nineyi.category.ui.ProductCartQtyControlView
import uiutil.DisplayUtils

class QtyControlWidthRunnable(
    private val qtyControlView: ProductCartQtyControlView,
    private val productCard: ProductCardView
) : Runnable {
    override fun run() {
        // For example, if 16 dp converts to 32 px, a 360 px card gives a 328 px control.
        val controlViewWidth =
            productCard.width - DisplayUtils.dpToPx(
                currentPXSize = 16f,
                displayMetrics = productCard.resources.displayMetrics
            )
        qtyControlView.setControlViewWidth(controlViewWidth)
    }
}
