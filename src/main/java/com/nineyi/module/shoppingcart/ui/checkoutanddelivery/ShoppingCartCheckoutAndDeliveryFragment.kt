package com.nineyi.module.shoppingcart.ui.checkoutanddelivery

import androidx.fragment.app.Fragment

/** The cart's checkout and delivery step (not in this build beyond its name). */
class ShoppingCartCheckoutAndDeliveryFragment : Fragment()
