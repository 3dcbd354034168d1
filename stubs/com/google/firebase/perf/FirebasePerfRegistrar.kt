package com.google.firebase.perf

import com.google.firebase.components.ComponentContainer

/**
 * Stand-in for Firebase Performance Monitoring's component registrar (firebase-perf, which the
 * registries here don't serve): there is no performance monitor in this build, so its factory
 * gives none.
 */
class FirebasePerfRegistrar {
    companion object {
        @JvmStatic
        fun providesFirebasePerformance(container: ComponentContainer): Any? = null
    }
}
