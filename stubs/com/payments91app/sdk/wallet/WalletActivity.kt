// Stand-in for the wallet SDK's wallet screen host (no registry serves the SDK): shows WalletFragment.
package com.payments91app.sdk.wallet

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.nineyi.R

class WalletActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Wallet"
        setContentView(FrameLayout(this).apply { id = R.id.content_frame })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.content_frame, WalletFragment()).commit()
        }
    }
}
