package com.nineyi.base.router.args

import android.os.Bundle

/** The question form's arguments: none. */
class QuestionInsertFragmentArgs {
    fun toBundle() = Bundle()
}

/** A web page route by its name, with its screen's extras. */
class WebActivityArgs(val route: String, val extras: Bundle = Bundle())

/** A trade's order detail page by its url. */
class MyTradesDetailFragmentArgs(val url: String) {
    fun toBundle() = Bundle().apply { putString(com.nineyi.web.WebViewContentActivity.URL, url) }
}

/** The member card manager's route, opened by its name; whether it asks for the VIP code info. */
class MemberCardManagerActivityArgs(private val fullfillVipCodeInfo: Boolean) : com.nineyi.nineyirouter.RouteExtra {
    val route = "com.nineyi.base.router.args.MemberCardManagerActivity"

    override fun toBundle() = Bundle().apply { putBoolean("isFullfillVipCodeInfo", fullfillVipCodeInfo) }
}
