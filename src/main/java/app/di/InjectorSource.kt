package app.di

import androidx.fragment.app.Fragment

/** Gives the screens of an activity or application what they depend on. */
interface InjectorSource {
    /** Fills a fragment's dependencies; null when there is none. */
    fun injector(): ((Fragment) -> Unit)?
}
