package com.nineyi.base.router.args

import android.os.Bundle

/** The question form's arguments: none. */
class QuestionInsertFragmentArgs {
    fun toBundle() = Bundle()
}

/** A web page route by its name, with its screen's extras. */
class WebActivityArgs(val route: String, val extras: Bundle = Bundle())
