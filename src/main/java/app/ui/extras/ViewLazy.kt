/*
 * Builds lazy view lookups by id whose findViewById runs once, on first access, without locking.
 */
package app.ui.extras

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.annotation.IdRes
import kotlin.LazyThreadSafetyMode.NONE

fun <T : View> Activity.viewLazyFromActivity(@IdRes id: Int): Lazy<T> = lazy(mode = NONE) {
        findViewById(id)
    }

fun <T : View> viewLazyFromView(@IdRes id: Int, view: View): Lazy<T> = lazy(mode = NONE) {
    view.findViewById(id)
}

/**
 * The provider is called only at first access, so the root view need not exist when the delegate
 * is created.
 */
fun <T : View> viewLazyFromProvider(@IdRes id: Int, rootViewProvider: () -> View): Lazy<T> = lazy(mode = NONE) {
    rootViewProvider().findViewById(id)
}

fun <T : View> Dialog.viewLazyFromDialog(@IdRes id: Int): Lazy<T> = lazy(mode = NONE) {
    findViewById(id)
}
