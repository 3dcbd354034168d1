package com.nineyi.base.router.args

import android.os.Bundle

/** The trades-order list's arguments: the order to open, if any. */
class MyTradesOrderArgs(val orderCode: String?) {
    fun toBundle() = Bundle().apply { putString("orderCode", orderCode) }
}
