// Stand-in for Google Play services' advertising id client (Play services is not on this build):
// the device's advertising id is one random id for the life of the process.
package com.google.android.gms.ads.identifier

import android.content.Context
import java.util.UUID

object AdvertisingIdClient {
    private val deviceId = UUID.randomUUID().toString()

    class Info(private val id: String) {
        fun getId(): String = id
    }

    @JvmStatic
    fun getAdvertisingIdInfo(context: Context): Info = Info(deviceId)
}
