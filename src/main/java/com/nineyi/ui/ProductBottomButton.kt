package com.nineyi.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The product page's bottom button; a tap runs its action. */
class ProductBottomButton(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    fun interface ActionListener {
        fun onAction()
    }

    lateinit var actionListener: ActionListener
}
