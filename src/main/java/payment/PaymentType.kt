package payment

/** The payment kinds the files name. */
enum class PaymentType { GooglePay }

/** A payment's settings: the app that pays. */
class PaymentSetting(val packageName: String?)
