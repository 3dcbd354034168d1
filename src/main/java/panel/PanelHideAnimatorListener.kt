package panel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** When the slide-down ends the panel is hidden and the end action runs. */
class PanelHideAnimatorListener(private val panel: BottomPanel, private val endAction: () -> Unit) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        panel.visibility = View.GONE
        endAction()
    }
}
