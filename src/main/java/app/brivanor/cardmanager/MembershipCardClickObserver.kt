/*
 * Opens the wallet SDK at the membership-card link for the clicked card's code, after registering
 * a WalletListener tied to this activity.
 */
package app.brivanor.cardmanager

import app.wallet.WalletLink
import com.nineyi.brivanor.v3.cardmanager.MemberCardManagerActivity
import com.payments91app.sdk.wallet.WalletLinkType

class MembershipCardClickObserver(private val activity: MemberCardManagerActivity) : (MembershipCardClickEvent) -> Unit {
    override fun invoke(event: MembershipCardClickEvent) {
        val cardCode = event.cardCode
        // The listener is registered before open is called, so it is already in place when the
        // wallet opens.
        activity.walletSdk.value.setListener(WalletListener(activity))
        activity.walletSdk.value.open(WalletLink.MembershipCardLinkKey(WalletLinkType.MembershipCard, cardCode))
    }
}
