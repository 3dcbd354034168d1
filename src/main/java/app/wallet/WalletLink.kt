package app.wallet

import com.payments91app.sdk.wallet.a_2

/** A page of the wallet to open. */
sealed class WalletLink {
    /** A member card's stored value. */
    data class MembershipCardLinkKey(val type: a_2, val cardCode: String) : WalletLink()
}
