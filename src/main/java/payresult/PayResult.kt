package payresult

/** A wallet payment's result. */
class PayResult {
    /** The result codes the wallet answers with. */
    enum class PayResultStatus(val value: String) {
        SUCCESS("9000"),
        ;

        companion object {
            fun findByValue(value: String?): PayResultStatus? = entries.firstOrNull { it.value == value }
        }
    }
}
