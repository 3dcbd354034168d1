package com.nineyi.web

/** The web address-book page, opened through its route; [Mode] says whether it adds or edits. */
class AddressBooksWebViewFragment {
    enum class Mode(val value: String) { Add("Add"), Edit("Edit") }
}
