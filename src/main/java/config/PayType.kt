package config

/** The payment market a build checks out in, by its code. */
enum class PayType(val value: String) {
    Hk("HK"),
    ;

    companion object {
        fun findByValue(value: String?): PayType? = entries.firstOrNull { it.value == value }
    }
}
