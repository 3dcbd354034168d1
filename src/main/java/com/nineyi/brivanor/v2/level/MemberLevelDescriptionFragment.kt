package com.nineyi.brivanor.v2.level

import app.ui.extras.TitlePageFragment
import com.nineyi.R

/** The member levels' description, in its plainest form: its title. */
class MemberLevelDescriptionFragment : TitlePageFragment(R.string.brivanor_entry_member_level) {
    enum class DescriptionType { MemberLevelDesc }
}
