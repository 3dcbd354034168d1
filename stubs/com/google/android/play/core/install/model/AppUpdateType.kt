// Stand-in for Play's in-app update constants (com.google.android.play:app-update).
package com.google.android.play.core.install.model

object AppUpdateType {
    const val FLEXIBLE = 0
    const val IMMEDIATE = 1
}
