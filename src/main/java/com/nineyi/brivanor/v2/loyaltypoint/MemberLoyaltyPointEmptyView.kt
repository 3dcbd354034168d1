package com.nineyi.brivanor.v2.loyaltypoint

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The wording a loyalty point page shows when its list is empty. */
class MemberLoyaltyPointEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    fun setEmptyWording(wording: String) {
        text = wording
    }
}
