/*
 * Provides activity helpers for lifecycle-bound back handling and fragment lookup by id.
 */
package app.ui.extras

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.backpress.LifecycleEvent

fun ComponentActivity.addBackInvokedCallback(onBackInvoked: LifecycleEvent.() -> Unit) {
    // Passing this activity as owner makes the dispatcher remove the callback when the activity is
    // destroyed.
    return onBackPressedDispatcher.addCallback(this, LifecycleEvent(true, onBackPressedDispatcher, onBackInvoked))
}

fun findFragmentById(
    @IdRes resId: Int,
    activity: Activity
): Fragment? {
    return (activity as? FragmentActivity)?.supportFragmentManager?.findFragmentById(resId)
}
