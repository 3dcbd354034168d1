package uiutil

import android.view.View

/** Finds the view with the given id in root the first time it is used. */
fun <T : View> lazyFindViewById(id: Int, root: View): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { root.findViewById<T>(id) }
