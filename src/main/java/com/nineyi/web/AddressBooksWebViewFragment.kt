package com.nineyi.web

/** The address book web page; its mode says which page opens. */
class AddressBooksWebViewFragment {
    enum class Mode(val value: String) { Add("add") }
}
