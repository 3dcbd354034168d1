/*
 * A titled page that asks for fine location permission, with request code 0, whenever
 * requestLocation is called.
 */
package com.nineyi.settings.referee

import android.Manifest
import app.ui.extras.TitlePageFragment
import com.nineyi.R

/** The referees near the member's location. */
class LocationRefereeListFragment : TitlePageFragment(R.string.location_referee_list_title) {
    fun requestLocation() {
        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 0)
    }
}
