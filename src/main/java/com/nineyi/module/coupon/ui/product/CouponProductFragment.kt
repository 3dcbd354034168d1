package com.nineyi.module.coupon.ui.product

import androidx.fragment.app.Fragment

/** The products a coupon applies to (not in this build beyond its name). */
class CouponProductFragment : Fragment()
