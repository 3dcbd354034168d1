package com.nineyi.data.model.shoppingcart.v4

/** The shopping cart. */
class ShoppingCartV4
