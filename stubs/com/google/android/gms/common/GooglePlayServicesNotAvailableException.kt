// Stand-in for Google Play services' exception types (Play services is not on this build).
package com.google.android.gms.common

class GooglePlayServicesNotAvailableException(val errorCode: Int) : Exception()

class GooglePlayServicesRepairableException(val connectionStatusCode: Int, message: String) : Exception(message)
