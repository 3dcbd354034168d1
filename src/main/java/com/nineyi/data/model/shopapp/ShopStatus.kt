package com.nineyi.data.model.shopapp

/** Whether the app is switched on. */
class ShopStatus {
    var IsEnable: Boolean = false
}
