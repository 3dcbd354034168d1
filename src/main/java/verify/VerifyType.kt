package verify

/** How a new member's phone is verified before registering. */
enum class VerifyType(val value: Int) {
    Register(0), SocialSignIn(1), ThirdParty(2);

    companion object {
        fun of(value: Int) = entries.firstOrNull { it.value == value } ?: Register
    }
}
