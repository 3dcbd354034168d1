/*
 * Builds a layout with a hidden progress bar above a content frame, shows
 * MemberCardManagerFragment in the frame on first creation, and observes the activity-scoped view
 * model. Loading states go to LoadingStateObserver and card click events go to
 * MembershipCardClickObserver, both built with this activity. showLoading switches the progress
 * bar between visible and gone.
 */
package com.nineyi.brivanor.v3.cardmanager

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.brivanor.cardmanager.LoadingStateObserver
import app.brivanor.cardmanager.MembershipCardClickObserver
import com.payments91app.sdk.wallet.WalletSdk
import com.nineyi.R

/** Hosts the card manager and the screens it opens (bind a card) in its content frame. */
class MemberCardManagerActivity : AppCompatActivity() {
    private lateinit var progress: ProgressBar

    /** The wallet, for a card's stored value. */
    val walletSdk = lazy { WalletSdk() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.member_card_manager_title)
        progress = ProgressBar(this).apply { visibility = View.GONE }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(progress)
            // -1 is MATCH_PARENT for both width and height, so the frame fills the space under the
            // progress bar; fragments are placed in it by content_frame.
            addView(FrameLayout(context).apply { id = R.id.content_frame }, LinearLayout.LayoutParams(-1, -1))
        })
        // Activity-scoped, so this is the same instance the fragments get through
        // requireActivity().
        val viewModel = ViewModelProvider(this)[MemberCardManagerViewModel::class.java]
        val loading = LoadingStateObserver(this)
        viewModel.loadingState.observe(this) { loading(it) }
        val cardClick = MembershipCardClickObserver(this)
        viewModel.membershipCardClickEvent.observe(this) { cardClick(it) }
        // Only on first creation: after a recreation the fragment manager restores the fragment,
        // and replacing it again would throw away the restored one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.content_frame, MemberCardManagerFragment()).commit()
        }
    }

    fun showLoading(isLoading: Boolean) {
        progress.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
