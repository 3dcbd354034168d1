package tracking

import java.util.UUID

/** A custom tracker event's parameters. */
class CustomEventTracker {
    class Builder {
        private val params = HashMap<String, String>()

        fun put(value: Any?, key: String) = apply { if (value != null) params[key] = value.toString() }

        fun eventName(name: String) = apply { params["event_name"] = name }

        fun build(): HashMap<String, String> = params
    }
}

object EventIds {
    /** A new id that ties the events of one action together. */
    @JvmStatic
    fun newEventId(): String = UUID.randomUUID().toString()
}
