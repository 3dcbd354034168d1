package com.nineyi.web

import app.ui.extras.TitlePageFragment
import com.nineyi.R

/** The member's credit cards, in its plainest form: its title. */
class MyCreditCardsFragment : TitlePageFragment(R.string.brivanor_entry_credit_card)
