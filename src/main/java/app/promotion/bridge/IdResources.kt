package app.promotion.bridge

import com.nineyi.R

/** View ids of a promotion's rows, taken from R. */
object IdResources {
    @JvmField val promote_img = R.id.promote_img
    @JvmField val layout = R.id.layout
    @JvmField val member_level = R.id.member_level
}
