package app.ui.extras

import android.util.Log
import androidx.fragment.app.Fragment
import app.di.InjectorSource
import kotlin.math.max
import kotlin.math.min

object AndroidUtils {
    /**
     * Folds from the receiver, so with no arguments the receiver itself is returned. For example,
     * 3f.minOf(1f, 2f) is 1f.
     */
    fun Float.minOf(vararg other: Float): Float {
        return other.fold(this, ::min)
    }

    fun Float.maxOf(vararg other: Float): Float {
        return other.fold(this, ::max)
    }

    /**
     * Throws NullPointerException on a null receiver. Throws IllegalArgumentException when no
     * parent fragment, the activity, or its application is an InjectorSource.
     */
    fun Fragment?.injectFragment() {
        val fragment: Fragment = this ?: throw NullPointerException("fragment")
        // nearest parent fragment that provides an injector, else the activity or its application
        var parent = fragment.parentFragment
        while (parent != null && parent !is InjectorSource) {
            parent = parent.parentFragment
        }
        val componentSource: InjectorSource = parent as? InjectorSource ?: fragment.activity.let {
            // The !! throws when the fragment has no activity, that is, when it is not attached.
            it as? InjectorSource ?: it!!.application as? InjectorSource
        } ?: throw IllegalArgumentException(
            String.format(
                "No injector was found for %s", fragment::class.java.canonicalName
            )
        )

        if (Log.isLoggable("dagger.android.support", Log.DEBUG)) {
            Log.d("dagger.android.support", String.format(
                "An injector for %s was found in %s",
                fragment::class.java.canonicalName,
                componentSource::class.java.canonicalName
            ))
        }

        val injector = componentSource.injector()
        val message = "%s.androidInjector() returned null"
        injector?.invoke(fragment) ?: throw NullPointerException(
            message.replace("%s", componentSource::class.java.canonicalName!!)
        )
    }

    /**
     * Compares two nullable [Comparable] values, treating `null` as smaller than any other value.
     * - If both values are the same object or both are `null`, `0` is returned.
     * - If the first value is `null`, the result is `-1`.
     * - If the second value is `null`, the result is `1`.
     * - If neither value is `null`, the result is `a.compareTo(b)`.
     */
    fun <T : Comparable<T>> compareNullable(
        a: T?,
        b: T?,
    ): Int {
        return when {
            a === b -> {
                0 // Catches both=null and identical objects
            }

            a == null -> {
                -1
            }

            b == null -> {
                1
            }

            else -> { // b != null
                a.compareTo(b)
            }
        }
    }
}
