package com.nineyi.shopinformation

import app.ui.extras.TitlePageFragment
import com.nineyi.R

/** The shop information screen, in its plainest form: its title. */
class ShopInformationTabFragment : TitlePageFragment(R.string.shop_information_title)
