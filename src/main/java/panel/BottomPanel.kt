package panel

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.camera.core.SwitchableRunnable

/** A panel at the bottom of a screen holding one content view; [hide] slides it down. */
class BottomPanel(context: Context, contentView: View) : FrameLayout(context) {
    class Binding(val contentView: View)

    val binding = Binding(contentView)

    init {
        addView(contentView)
    }

    fun hide(endAction: () -> Unit) {
        post(SwitchableRunnable(3, this, endAction))
    }
}
