package app.service

/** The ways a shop serves its sale pages; [value] is the name the web API uses. */
enum class ServiceType(val value: String) {
    Delivery("Delivery"),
    RetailStore("RetailStore");

    companion object {
        fun from(value: String?) = entries.firstOrNull { it.value == value }
    }
}
