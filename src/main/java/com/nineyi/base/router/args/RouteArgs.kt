package com.nineyi.base.router.args

import android.os.Bundle

/** The question form's arguments: none. */
class QuestionInsertFragmentArgs {
    fun toBundle() = Bundle()
}

/** A web page route by its name. */
class WebActivityArgs(val route: String)
