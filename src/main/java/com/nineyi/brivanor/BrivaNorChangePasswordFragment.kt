package com.nineyi.brivanor

import app.ui.extras.TitlePageFragment
import com.nineyi.R

/** The change-password screen, in its plainest form: its title. */
class BrivaNorChangePasswordFragment : TitlePageFragment(R.string.brivanor_change_password_title)
