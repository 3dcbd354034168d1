package androidx.camera.core

import android.view.Surface
import android.view.animation.AccelerateInterpolator

import androidx.core.util.Consumer

import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.google.android.exoplayer2.audio.AudioRendererEventListener

import panel.BottomPanel
import panel.PanelHideAnimatorListener

import java.util.concurrent.ScheduledFuture

/**
 * kind picks the call run makes; first and second must match the types that branch casts to, and
 * any kind outside 0 to 2 takes the panel branch.
 */
class SwitchableRunnable(val kind: Int, val first: Any, val second: Any): Runnable {


    override fun run() {


        val t = this.second
        val f = this.first
        when (this.kind) {
            0 -> SurfaceRequest.b(f as Consumer<*>, t as Surface)

            1 -> Task.a(f as ScheduledFuture<*>,  t as TaskCompletionSource<*>)

            2 -> AudioRendererEventListener.EventDispatcher.c(
                f as AudioRendererEventListener.EventDispatcher,
                t as Exception
            )

            else -> (f as BottomPanel).run panel@{
                @Suppress("UNCHECKED_CAST")
                val endAction = t as () -> Unit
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
