package com.nineyi.data.model.shopapp.home

/** One component of the shop-home template: its ad code and name. */
class ShopHomeTemplateComponent(@JvmField val AdCode: String? = null, @JvmField val ComponentName: String? = null)
