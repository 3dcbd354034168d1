/*
 * Does the same extras lookup for any Activity: each call returns the intent's extras and throws
 * IllegalStateException if the intent or the extras are null.
 */
package app.callbacks

import android.app.Activity
import android.os.Bundle

class ActivityExtrasProvider(val activity: Activity) : () -> Bundle {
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
