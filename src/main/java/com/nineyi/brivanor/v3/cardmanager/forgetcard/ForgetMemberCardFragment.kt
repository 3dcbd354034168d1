/*
 * Shows a forgotten-card screen built in code: a status text, a radio group of cards and a send
 * button that starts hidden. The fragment's own ForgetMemberCardViewModel supplies the cards, the
 * status text and the message. Each new card list rebuilds the radio group and checks its first
 * button, so a card is selected whenever the list is not empty. Card titles come from the card
 * metadata held by the activity's MemberCardManagerViewModel.
 */
package com.nineyi.brivanor.v3.cardmanager.forgetcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.nineyi.R
import com.nineyi.brivanor.v3.cardmanager.MemberCardManagerViewModel
import snackbar.SnackbarHelper

/** A forgotten card code: the member chooses one of the cards held under their phone and gets a call reading its code. */
class ForgetMemberCardFragment : Fragment() {
    /**
     * Scoped to this fragment, so each call returns the same instance, and that instance outlives
     * a recreation of the view along with its LiveData values.
     */
    fun getViewModel(): ForgetMemberCardViewModel = ViewModelProvider(this)[ForgetMemberCardViewModel::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewModel = getViewModel()
        val status = TextView(inflater.context).apply { setText(R.string.member_forget_card_description) }
        val cardGroup = RadioGroup(inflater.context)
        val send = Button(inflater.context).apply {
            setText(R.string.member_forget_card_send)
            visibility = View.GONE
            setOnClickListener(unnamed.ViewClickHandler(this@ForgetMemberCardFragment, 2))
        }
        // Read once, when the view is created. If the card manager has no metadata loaded yet,
        // every button shows only the masked code.
        val metas = ViewModelProvider(requireActivity())[MemberCardManagerViewModel::class.java].state.cardMeta?.data
        viewModel.cards.observe(viewLifecycleOwner) { cards ->
            cardGroup.removeAllViews()
            cards.forEach { card ->
                cardGroup.addView(RadioButton(context).apply {
                    id = View.generateViewId()
                    // For example, a meta title "Gold" with masked code "****1234" gives "Gold
                    // ****1234". listOfNotNull drops a missing title or code, so no stray "null"
                    // appears.
                    text = listOfNotNull(metas?.firstOrNull { it.id == card.cardMetaId }?.title, card.maskedCode).joinToString(" ")
                    // The first button is checked after the loop, which fires this listener, so
                    // selectedCard is the first card of every new list until the member picks
                    // another.
                    setOnCheckedChangeListener { _, checked -> if (checked) viewModel.selectedCard = card }
                })
            }
            (cardGroup.getChildAt(0) as? RadioButton)?.isChecked = true
            send.visibility = if (cards.isEmpty()) View.GONE else View.VISIBLE
        }
        viewModel.statusEvent.observe(viewLifecycleOwner) { status.setText(it) }
        viewModel.messageEvent.observe(viewLifecycleOwner) { SnackbarHelper.showText(requireActivity(), getString(it)) }
        // Loads only on first creation; after a recreation the view model still holds the cards
        // and the statuses, and the observers replay them.
        if (savedInstanceState == null) viewModel.load()
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(status)
            addView(cardGroup)
            addView(send)
        }
    }
}
