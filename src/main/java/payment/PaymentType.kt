package payment

/** The payment region of the shop, by its country code. */
enum class PaymentType {
    Tw, Other;

    companion object {
        fun from(countryCode: String): PaymentType = if (countryCode.equals("TW", ignoreCase = true)) Tw else Other
    }
}
