package com.nineyi.brivanor.v3

import app.ui.extras.TitlePageFragment
import com.nineyi.R

/** The member zone. */
class BrivaNorFragmentV3 : TitlePageFragment(R.string.member_zone_title)
