package com.nineyi.base.router.args

import android.os.Bundle

/** The question form's arguments: none. */
class QuestionInsertFragmentArgs {
    fun toBundle() = Bundle()
}

/** A web page route by its name, with its screen's extras. */
class WebActivityArgs(val route: String, val extras: Bundle = Bundle())

/** The address book page's arguments: its mode and the address. */
class AddressBookWebFragmentArgs(val mode: String, val addressId: String?) {
    fun toBundle() = Bundle().apply {
        putString("mode", mode)
        putString("addressId", addressId)
    }
}

/** A trade's order detail page by its url. */
class MyTradesDetailFragmentArgs(val url: String) {
    fun toBundle() = Bundle().apply { putString(com.nineyi.web.WebViewContentActivity.URL, url) }
}
