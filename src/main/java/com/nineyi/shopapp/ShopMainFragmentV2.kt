package com.nineyi.shopapp

import app.ui.extras.TitlePageFragment
import com.nineyi.R

/** The shop home. */
class ShopMainFragmentV2 : TitlePageFragment(R.string.shop_home_title)
