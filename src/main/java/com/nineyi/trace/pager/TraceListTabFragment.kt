package com.nineyi.trace.pager

import app.ui.extras.TitlePageFragment
import com.nineyi.R

/** The member's favourite products. */
class TraceListTabFragment : TitlePageFragment(R.string.trace_list_title)
