package com.nineyi.product

import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity

/** A dialog over the product page. */
open class ProductBaseDialog(activity: FragmentActivity) : AppCompatDialog(activity)
