package androidx.camera.core

import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation

import com.google.android.exoplayer2.SimpleBasePlayer
import com.google.common.util.concurrent.ListenableFuture
import com.nineyi.category.ui.ProductCartQtyControlView

import productcard.ProductCardListView

/**
 * kind picks the call run makes; any value other than 0 to 2 takes the control-view branch.
 */
class ControlViewRunnable(val kind: Int, val first: Any, val second: Any): Runnable {

    override fun run() {
        val p1 = this.second
        val p0 = this.first

        when (this.kind) {

            0 -> Preview.b(p0 as Preview.SurfaceProvider, p1 as SurfaceRequest)

            1 -> FragmentStrictMode.b(p0 as String, p1 as Violation)

            2 -> SimpleBasePlayer.e(p0 as SimpleBasePlayer, p1 as ListenableFuture<*>)

            else -> {
                (p0 as ProductCartQtyControlView).run const@{
                    val stabilityParams = p1 as ProductCardListView
                    // Copies the title view's current width, which is 0 if the title has not been
                    // laid out yet.
                    setControlViewWidth(stabilityParams.titleView.width)
                }
            }
        }
    }
}
