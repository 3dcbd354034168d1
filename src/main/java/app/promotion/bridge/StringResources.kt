package app.promotion.bridge

import com.nineyi.R

/** Strings of a promotion's rows, taken from R. */
object StringResources {
    @JvmField val promotion_member_level = R.string.promotion_member_level
}
