package androidx.camera.core

import com.nineyi.category.ui.ProductCartQtyControlView

import productcard.ProductCardListView

/**
 * kind picks the call run makes. Kinds 0 to 2 called private members of CameraX, the fragment
 * library and ExoPlayer, which the build does not have; they are dropped, and every kind takes the
 * control-view branch.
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
