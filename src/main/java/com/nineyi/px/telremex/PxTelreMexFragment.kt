package com.nineyi.px.telremex

import android.view.View
import androidx.fragment.app.Fragment

/** The service-category page; here only its loading indicator. */
class PxTelreMexFragment : Fragment() {
    class Binding(@JvmField val indicatorView: View)

    lateinit var binding: Binding
}
