// Stand-in for Play's AppUpdateInfo (com.google.android.play:app-update).
package com.google.android.play.core.appupdate

class AppUpdateInfo(private val availability: Int, private val allowedTypes: Set<Int>) {
    fun updateAvailability(): Int = availability

    fun isUpdateTypeAllowed(type: Int): Boolean = type in allowedTypes
}
