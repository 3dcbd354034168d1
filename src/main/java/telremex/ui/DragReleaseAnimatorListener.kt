/*
 * Animator listener that calls onSwipeRelease when its animation ends, but only for a drag longer
 * than 40dp in either direction; its other callbacks are empty.
 */
package telremex.ui

import android.animation.Animator
import kotlin.math.abs

internal class DragReleaseAnimatorListener(
    private val dragDistance: Float,
    private val holder: DragWordingViews,
    private val onSwipeRelease: () -> Unit
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // The threshold is converted from dp with the display metrics of holder's context, so it
        // scales with screen density; it sits below the 50dp used for hiding.
        if (abs(dragDistance) > uiutil.DisplayUtils.dpToPx(40f, holder.context.resources.displayMetrics)) {
            onSwipeRelease()
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

}
