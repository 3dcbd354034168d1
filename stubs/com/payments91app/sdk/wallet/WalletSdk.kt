// Stand-in for the maker's wallet SDK (no registry serves it): it records the wallet pages the app
// opens and logs that no wallet screen is there yet (the wallet is issue 25's).
package com.payments91app.sdk.wallet

import android.util.Log

/** The wallet pages the app can open by a key. */
enum class a_2 { MembershipCard }

/** Told what happened in the wallet. */
interface WalletSdkListener

class WalletSdk {
    var listener: WalletSdkListener? = null
        private set

    /** The links opened, in order. */
    val opened = mutableListOf<Any>()

    fun setListener(listener: WalletSdkListener) {
        this.listener = listener
    }

    fun open(link: Any) {
        opened += link
        Log.w("WalletSdk", "no wallet screen in this build: $link")
    }
}
