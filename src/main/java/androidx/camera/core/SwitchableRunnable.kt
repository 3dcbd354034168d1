package androidx.camera.core

import android.view.animation.AccelerateInterpolator

import panel.BottomPanel
import panel.PanelHideAnimatorListener

/**
 * kind picks the call run makes; first and second must match the types that branch casts to. Every
 * kind takes the panel branch: first is the BottomPanel, second the action run once it is hidden.
 */
class SwitchableRunnable(val kind: Int, val first: Any, val second: Any): Runnable {


    override fun run() {


        when (this.kind) {
            else -> (first as BottomPanel).run panel@{
                @Suppress("UNCHECKED_CAST")
                val endAction = second as () -> Unit
                binding.run {
                    // Moving down by the measured height slides the content out of its own bounds
                    // in 150 ms, accelerating; a 600 px tall view ends 600 px lower.
                    val translationY = contentView.measuredHeight
                    contentView.animate()
                            .translationYBy(translationY.toFloat())
                            .setInterpolator(AccelerateInterpolator())
                            .setDuration(150L)
                            .setListener(PanelHideAnimatorListener(this@panel, endAction))
                            .start()
                }
            }
        }
    }
}
