package com.nineyi.data.model.shoppingcart.v4

/** The cart's promotions that a quantity reaches. */
class ReachQtyPromotionList
