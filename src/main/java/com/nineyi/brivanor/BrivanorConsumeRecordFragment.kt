package com.nineyi.brivanor

import app.ui.extras.TitlePageFragment
import com.nineyi.R

/** The member's spending record, in its plainest form: its title. */
class BrivanorConsumeRecordFragment : TitlePageFragment(R.string.brivanor_member_other_info)
