/*
 * Reads the card list from its arguments as Gson JSON and lists one text row per card, showing its
 * title and code and marking the selected card. Tapping a row passes that card's code to listener,
 * which does nothing until a caller sets it.
 */
package com.nineyi.brivanor.v2.loyaltypoint.switchcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.brivanor.ui.MemberCardWrapper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.reflect.TypeToken
import global.AppGlobals

/** The member's cards (Gson JSON in arg_card_list); tapping one hands its code to the listener. */
class SwitchCardBottomSheet : BottomSheetDialogFragment() {
    var listener: (String) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws when no arguments were set. The TypeToken keeps the list's
        // element type, which Gson could not recover from a plain List class because of type
        // erasure.
        val cards: List<MemberCardWrapper> = AppGlobals.gson.fromJson(
            requireArguments().getString("arg_card_list"), object : TypeToken<List<MemberCardWrapper>>() {}.type
        )
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            cards.forEach { card ->
                addView(TextView(context).apply {
                    text = "${card.title} ${card.code}"
                    // The card marked selected in the JSON shows as the selected row.
                    isSelected = card.isSelected
                    setPadding(48, 32, 48, 32)
                    setOnClickListener { listener(card.code) }
                })
            }
        }
    }
}
