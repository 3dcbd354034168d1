/*
 * Shows a Close text whose click goes to HandlerClickListener with this fragment and 1. The
 * presenter's dismissPage leaves the page through the activity's back dispatcher.
 */
package com.nineyi.cms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.nineyi.R
import ui2.HandlerClickListener

/** The hidden sale page: its Close leaves the page. */
class HiddenSalePageFragment : Fragment() {
    /**
     * Created along with the fragment; dismissPage calls requireActivity, so it must run only
     * while the fragment is attached.
     */
    val presenter = HiddenSalePagePresenter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            setText(R.string.action_close)
            setOnClickListener(HandlerClickListener(this@HiddenSalePageFragment, 1))
        }
}

class HiddenSalePagePresenter(private val fragment: HiddenSalePageFragment) {
    /** Leaves the page, as back does. */
    fun dismissPage() {
        // Going through the dispatcher runs any registered back callbacks first, just as a real
        // back press would.
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
