/*
 * Dialog button handler that finishes the activity hosting the page view's fragment.
 */
package app.brivanor.ui

import android.content.DialogInterface

internal class FinishActivityClickListener(private val pageView: LoyaltyPointPageView
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        pageView.fragment.requireActivity().finish()
    }
}
