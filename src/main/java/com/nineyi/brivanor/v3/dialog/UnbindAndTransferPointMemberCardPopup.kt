/*
 * Builds, in code, the dialog that confirms unbinding a card. newInstance sets host, card and
 * transferOnly as plain fields, so a dialog recreated by the system has none of them and dismisses
 * itself. For a transferable card, there is one button per other Normal card in the host's list.
 * Tapping one stores that card as viewModel.card, then either moves the points only or runs the
 * unbind confirmation. The plain Unbind button clears viewModel.card before confirming.
 */
package com.nineyi.brivanor.v3.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.brivanor.cardmanager.ConfirmUnbindLambda
import com.nineyi.R
import com.nineyi.brivanor.v3.cardmanager.MemberCardItem
import com.nineyi.brivanor.v3.cardmanager.MemberCardManagerAdapter.CardItemType
import com.nineyi.brivanor.v3.cardmanager.MemberCardManagerFragment

/** Asks before a card is unbound; a card with transferable points can first move them to another card, or only move them (transferOnly). */
class UnbindAndTransferPointMemberCardPopup : DialogFragment() {
    private lateinit var host: MemberCardManagerFragment
    private lateinit var card: MemberCardItem
    private var transferOnly = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // An unset card means the dialog was recreated from saved state rather than by
        // newInstance; host is unset too, so the dialog cannot be built.
        if (!::card.isInitialized) {
            dismissAllowingStateLoss()
            return null
        }
        val viewModel = host.viewModel
        val confirm = ConfirmUnbindLambda(host, card, this)
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = if (transferOnly) getString(R.string.member_card_point_transfer) else getString(R.string.member_card_unbind_confirm_title, card.cardCode) })
            if (card.isTransferable) {
                // The target list excludes the card itself, matched by code, and every item whose
                // type is not Normal.
                viewModel.cardItemsLiveData.value.orEmpty()
                    .filter { it.type == CardItemType.Normal && it.cardCode != card.cardCode }
                    .forEach { target ->
                        addView(Button(context).apply {
                            text = getString(R.string.member_card_unbind_move_points_to, target.cardCode)
                            setOnClickListener {
                                viewModel.card = target
                                // The target is already stored in viewModel.card, the field that
                                // names the card taking the points, before either path runs.
                                if (transferOnly) viewModel.transferPoints(card).also { dismiss() } else confirm()
                            }
                        })
                    }
            }
            if (!transferOnly) addView(Button(context).apply {
                setText(R.string.member_card_unbind)
                setOnClickListener {
                    // Clears any target left from an earlier choice, so this unbind moves no
                    // points.
                    viewModel.card = null
                    confirm()
                }
            })
        }
    }

    companion object {
        fun newInstance(host: MemberCardManagerFragment, card: MemberCardItem, transferOnly: Boolean = false) =
            UnbindAndTransferPointMemberCardPopup().also {
                it.host = host
                it.card = card
                it.transferOnly = transferOnly
            }
    }
}
