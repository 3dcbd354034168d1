package com.nineyi.event

import android.widget.EditText

/** A date picked for a member-setting field (month is 1-based). */
class BrivaNorSettingDatePicker(
    val editText: EditText,
    val year: Int,
    val month: Int,
    val day: Int,
    val isBirthday: Boolean,
)
