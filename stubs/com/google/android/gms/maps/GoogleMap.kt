// Stands in for Google Maps' GoogleMap (play-services-maps), whose map needs Play services: only
// the info-window close listener, which closeInfoWindow calls.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.Marker

class GoogleMap {
    interface OnInfoWindowCloseListener {
        fun onInfoWindowClose(marker: Marker)
    }

    private var closeListener: OnInfoWindowCloseListener? = null

    fun setOnInfoWindowCloseListener(listener: OnInfoWindowCloseListener?) {
        closeListener = listener
    }

    fun closeInfoWindow(marker: Marker) {
        closeListener?.onInfoWindowClose(marker)
    }
}
