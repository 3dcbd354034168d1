package payment

/** The payment region of the shop, by its country code, and the payment kinds the files name. */
enum class PaymentType {
    Tw, Other, GooglePay;

    companion object {
        fun from(countryCode: String): PaymentType = if (countryCode.equals("TW", ignoreCase = true)) Tw else Other
    }
}

/** A payment's settings: the app that pays. */
class PaymentSetting(val packageName: String?)
