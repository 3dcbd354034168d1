/*
 * Animator listener that hides the top drag wording when its animation ends, then calls onHide
 * only if the recorded drag went far enough; the start, cancel and repeat callbacks do nothing.
 */
package telremex.ui

import android.animation.Animator
import android.view.View
import kotlin.math.abs

internal class DragHideAnimatorListener(
    private val dragDistance: Float,
    private val holder: DragWordingViews,
    private val onHide: () -> Unit
): Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        holder.topDragWording.visibility = View.GONE

        // abs makes the test work in both directions, so a drag of -60dp hides just as +60dp does,
        // while exactly 50dp does not.
        if (abs(dragDistance) > uiutil.DisplayUtils.dpToPx(50f, holder.context.resources.displayMetrics)) {
            onHide()
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
