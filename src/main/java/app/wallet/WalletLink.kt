package app.wallet

import com.payments91app.sdk.wallet.WalletLinkType

/** A page of the wallet to open. */
sealed class WalletLink {
    /** A member card's stored value. */
    data class MembershipCardLinkKey(val type: WalletLinkType, val cardCode: String) : WalletLink()
}
