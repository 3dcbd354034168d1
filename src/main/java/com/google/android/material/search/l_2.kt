package com.google.android.material.search

import android.view.View
import app.brivanor.PhotoSource
import brivanor.viewholder.MemberCardViewHolder

/** The member card's spending area (type 1): asks the holder's listener for the spending record. */
class l_2(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (type == 1) (target as MemberCardViewHolder).onItemClickListener?.invoke(PhotoSource.Spending)
    }
}
