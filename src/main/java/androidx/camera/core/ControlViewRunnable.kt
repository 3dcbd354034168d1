package androidx.camera.core

import com.nineyi.category.ui.ProductCartQtyControlView

import productcard.ProductCardListView

/**
 * kind picks the call run makes. Every kind takes the control-view branch: first is the
 * ProductCartQtyControlView, second the ProductCardListView whose title width it takes.
 */
class ControlViewRunnable(val kind: Int, val first: Any, val second: Any): Runnable {

    override fun run() {
        when (this.kind) {

            else -> {
                (first as ProductCartQtyControlView).run {
                    val cardView = second as ProductCardListView
                    // Copies the title view's current width, which is 0 if the title has not been
                    // laid out yet.
                    setControlViewWidth(cardView.titleView.width)
                }
            }
        }
    }
}
