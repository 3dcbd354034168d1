package com.nineyi.px.selectstore.delivery

import androidx.fragment.app.Fragment

/** Picking a delivery address for a retail store (not in this build beyond its name). */
class RetailStoreAddressSelectFragment : Fragment()
