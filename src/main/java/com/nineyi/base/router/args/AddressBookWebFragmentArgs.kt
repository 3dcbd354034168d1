package com.nineyi.base.router.args

import android.os.Bundle
import com.nineyi.web.WebViewContentActivity
import config.AppConfig

/** The web address-book page's arguments: add a new address, or edit the one with [addressId]. */
class AddressBookWebFragmentArgs(val mode: String, val addressId: Long?) {
    fun toBundle() = Bundle().apply {
        putString(WebViewContentActivity.URL, AppConfig.apiBaseUrl + "V2/AddressBook/" + mode + (addressId?.let { "?addressId=$it" } ?: ""))
    }
}
