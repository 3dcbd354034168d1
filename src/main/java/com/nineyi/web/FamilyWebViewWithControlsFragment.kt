package com.nineyi.web

import app.ui.extras.TitlePageFragment
import com.nineyi.R

/** The mission page, in its plainest form: its title. */
class FamilyWebViewWithControlsFragment : TitlePageFragment(R.string.brivanor_mission_title)
