package app.ads

import android.os.Bundle
import android.util.Log

/** The app's analytics events. */
class Analytics {
    /** A user action: its category, action and label. */
    fun sendEvent(category: String?, action: String?, label: String?) = logEvent(category, action, label, null, null, null)

    fun logEvent(category: String?, action: String?, label: String?, content: String?, value: String?, extra: Bundle?) {
        Log.i("Analytics", listOfNotNull(AdvertisingIds.getAdvertisingId(), category, action, label, content, value, extra).joinToString(" / "))
    }

    fun trackEvent(category: String?, action: String?, label: String?, content: String?, value: String?, extra: Bundle?) =
        logEvent(category, action, label, content, value, extra)

    /** A search with its conditions. */
    fun logSearch(gender: String, age: String, startPrice: Double?, endPrice: Double?, keyword: String, shopCategoryCode: String?, searchType: String?) {
        Log.i("Analytics", listOfNotNull("search", keyword, gender, age, startPrice, endPrice, shopCategoryCode, searchType).joinToString(" / "))
    }

    /** A sort order chosen on a screen. */
    fun trackSortOrder(orderType: String?, screen: String) = logEvent("sort", orderType, screen, null, null, null)

    /** A tap on a piece of content: its kind, id and name, on a screen. */
    fun trackSelectContent(contentType: String?, itemId: String?, itemName: String?, screen: String?, value: String?, extra: Bundle?) =
        logEvent(contentType, itemId, itemName, screen, value, extra)

    /** A screen shown, by its name. */
    fun trackScreen(screenName: String) = logEvent("screen", screenName, null, null, null, null)

    // The outside trackers; none is set up in this app.
    val firebaseTracker: FirebaseTracker? = null
    val customTracker: CustomTracker? = null
    val searchTracker: SearchTracker? = null

    interface FirebaseTracker { fun getFirebaseAnalytics(): EventLog }
    interface EventLog { fun logEvent(name: String, params: Bundle) }
    interface CustomTracker { val sender: Sender }
    interface Sender { fun send(params: HashMap<String, String>, eventId: String) }
    interface SearchTracker { fun trackSearch(keyword: String) }

    object Holder {
        @JvmStatic
        fun get() = instance
    }

    companion object {
        private val instance = Analytics()

        @JvmStatic
        fun get() = instance

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun instance() = instance
    }
}
