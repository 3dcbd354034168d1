package com.nineyi.membercard

import androidx.fragment.app.DialogFragment

/** A month and year picker. */
class MonthYearPickerDialog : DialogFragment()
