/*
 * An AppCompatEditText whose setTextChangedListener adds a watcher. Each call adds one more, and
 * earlier watchers stay attached.
 */
package com.nineyi.base.views.custom

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** A text input field. */
class CustomInputTextLayout(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {
    fun setTextChangedListener(watcher: TextWatcher) = addTextChangedListener(watcher)
}
