// Stand-in for the maker's wallet SDK (no registry serves it): it records the wallet pages the app
// opens and opens the wallet screen (WalletActivity).
package com.payments91app.sdk.wallet

import android.content.Intent
import app.callbacks.AppContextHolder

/** The wallet pages the app can open by a key. */
enum class WalletLinkType { MembershipCard }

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
        val context = AppContextHolder.context
        context.startActivity(Intent(context, WalletActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
