package pay

/** The link targets that a payment app returns to, by their target name. */
enum class PayTargetType(val target: String) {
    LinePayConfirm("linepayconfirm"),
    LinePayCancel("linepaycancel"),
    PayChannelReturn("paychannelreturn"),
    BoCPay("bocpay"),
    ICashPay("icashpay"),
    JKOPay("jkopay"),
    Unknown("");

    companion object {
        /** The type whose name matches, ignoring case; Unknown for any other. */
        @JvmStatic
        fun from(name: String?): PayTargetType =
            values().firstOrNull { it != Unknown && it.target.equals(name, ignoreCase = true) } ?: Unknown
    }
}
