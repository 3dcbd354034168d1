/*
 * Supplies the extras Bundle of a FragmentActivity's launching intent on each call, throwing
 * IllegalStateException when the intent or its extras are null instead of returning null.
 */
package app.callbacks

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

class ActivityExtrasLoader(activity: FragmentActivity) : () -> Bundle {
    val activity: Activity = activity

    override fun invoke(): Bundle {
        return if (activity.intent != null) {
            checkNotNull(activity.intent.extras) {
                "Activity $activity has null extras"
            }
        } else {
            throw IllegalStateException("Activity $activity has null intent")
        }
    }
}
