package tracking

import preference.AppPreferences

/** Records where a visit came from. */
class TrafficSourceHelper {
    var preferences: AppPreferences? = null

    fun setSource(source: String) {
        preferences?.trafficSource = source
    }
}
