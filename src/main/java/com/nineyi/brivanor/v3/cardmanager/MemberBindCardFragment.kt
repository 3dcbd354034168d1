/*
 * Takes a card code typed by the member and returns it, trimmed, as a fragment result under RESULT
 * with the key CARD_CODE, then goes back through BackPressLambda. The result is set on the parent
 * fragment manager, where MemberCardManagerFragment listens for it. The forgot-code text gives
 * this fragment and the code 2 to a HandlerClickListener.
 */
package com.nineyi.brivanor.v3.cardmanager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.brivanor.cardmanager.BackPressEvent
import app.brivanor.cardmanager.BackPressLambda
import com.nineyi.R
import ui2.HandlerClickListener

/** Enter a member card's code to bind it; the card manager binds it and shows the result. */
class MemberBindCardFragment : Fragment() {
    /**
     * Scoped to the activity, so within the same activity it is the instance the card manager
     * fragment and the activity also use.
     */
    fun getViewModel(): MemberCardManagerViewModel = ViewModelProvider(requireActivity())[MemberCardManagerViewModel::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val code = EditText(inflater.context).apply {
            id = R.id.member_bind_card_code
            setHint(R.string.member_bind_card_code_hint)
        }
        val back = BackPressLambda(this)
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(code)
            addView(Button(context).apply {
                setText(R.string.member_bind_card_confirm)
                setOnClickListener {
                    // Set before going back; the fragment manager keeps the result until the
                    // manager's listener is started. Spaces around the code are trimmed, so " A1 "
                    // arrives as "A1".
                    parentFragmentManager.setFragmentResult(RESULT, bundleOf(CARD_CODE to code.text.toString().trim()))
                    back(BackPressEvent)
                }
            })
            addView(TextView(context).apply {
                setText(R.string.member_bind_card_forget_code)
                setOnClickListener(HandlerClickListener(this@MemberBindCardFragment, 2))
            })
        }
    }

    companion object {
        /**
         * RESULT and CARD_CODE are the keys that the sender and MemberCardManagerFragment must
         * share.
         */
        const val RESULT = "MemberBindCardFragment"
        const val CARD_CODE = "cardCode"
    }
}
